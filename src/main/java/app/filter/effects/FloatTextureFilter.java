/*
 * Base for this package's passes that need more range and precision than 8-bit channels, such as
 * the squared gradients handed from one shader to the next.
 */
package app.filter.effects;

import android.opengl.GLES20;
import android.opengl.GLES30;

public class FloatTextureFilter extends  project.android.imageprocessing.a.a_2{

// allocates a half-float render target when supported, RGBA8 otherwise
@Override
protected void k_() {
    if (gr.fenredor.camerart.gfx.GlCapabilities.supportsHalfFloat)
    {
        // Null pixel data only reserves k() by l() texels of storage; nothing is uploaded.
        GLES30.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES30.GL_RGBA16F, k(),
                l(), 0, GLES20.GL_RGBA, GLES30.GL_HALF_FLOAT, null);

    }
    else
    {
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, k(),
                l(), 0, GLES20.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, null);
    }

}


};
