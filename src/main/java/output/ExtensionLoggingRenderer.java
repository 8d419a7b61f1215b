/*
 * The base pipeline gains a surface-created hook and named wrappers. onSurfaceCreated runs the
 * base setup first, then reads the extension string from the current GL context and stores the
 * half-float result in GlCapabilities. Each named method forwards to a single inherited method:
 * both add methods share one, pause and stop share another, and both filter-release methods share
 * a third.
 */
package output;

import android.opengl.GLES20;
import android.util.Log;

import gr.fenredor.camerart.gfx.GlCapabilities;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import project.android.imageprocessing.a_2;
import project.android.imageprocessing.c.b_2;

/**
 * The pipeline the screens create. When the surface is created it logs the GL extensions and
 * tells GlCapabilities whether half-float render targets can be used.
 */
public class ExtensionLoggingRenderer extends a_2 {

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        super.onSurfaceCreated(unused, config);
        String extensions = GLES20.glGetString(GLES20.GL_EXTENSIONS);
        // String.valueOf turns a null extension string into the text "null" for the log. The
        // capability check below tests for null on its own.
        Log.i("GL_EXTENSIONS", String.valueOf(extensions));
        // Rendering into a half-float texture needs both the texture format and the colour buffer.
        GlCapabilities.supportsHalfFloat = extensions != null
                && extensions.contains("GL_OES_texture_half_float")
                && extensions.contains("GL_EXT_color_buffer_half_float");
    }

    public void addRootRenderer(b_2 root) {
        b(root);
    }

    public void addSource(b_2 source) {
        b(source);
    }

    public void pauseRendering() {
        c();
    }

    public void stopRendering() {
        c();
    }

    public void startRendering() {
        d();
    }

    public void addFilterToDestroy(b_2 filter) {
        a(filter);
    }

    public void releaseFilter(b_2 filter) {
        a(filter);
    }
}
