/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): maps each pixel's luma to the colour of a drawable (sampled across its middle row).
 */
package project.android.imageprocessing.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

public class c_2 extends project.android.imageprocessing.a.a_2 {
    private final Bitmap lookup;
    private int lookupTexture;
    private int lookupHandle;

    public c_2(Context context, int drawableId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        lookup = BitmapFactory.decodeResource(context.getResources(), drawableId, options);
    }

    @Override
    protected String b() {
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "varying vec2 v_TexCoord;\n" +
                "void main() {\n" +
                "  vec4 color = texture2D(u_Texture0, v_TexCoord);\n" +
                "  float luma = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n" +
                "  gl_FragColor = vec4(texture2D(u_Texture1, vec2(luma, 0.5)).rgb, color.a);\n" +
                "}\n";
    }

    @Override
    protected void c() {
        super.c();
        lookupHandle = GLES20.glGetUniformLocation(k, "u_Texture1");
    }

    @Override
    protected void d() {
        super.d();
        if (lookupTexture == 0) lookupTexture = project.android.imageprocessing.b.a_2.a(lookup);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lookupTexture);
        GLES20.glUniform1i(lookupHandle, 1);
    }

    @Override
    public void a() {
        super.a();
        if (lookupTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{lookupTexture}, 0);
            lookupTexture = 0;
        }
    }
}
