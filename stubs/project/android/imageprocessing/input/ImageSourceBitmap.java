/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): an input
 * that draws a bitmap, at the bitmap's size, every frame the pipeline renders.
 */
package project.android.imageprocessing.input;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

public class ImageSourceBitmap extends ImageSource {
    private final GLSurfaceView view;
    private Bitmap bitmap;
    private boolean uploaded;

    public ImageSourceBitmap(GLSurfaceView view, Bitmap bitmap) {
        this.view = view;
        setBitmap(bitmap);
    }

    /** Shows another bitmap from the next frame on. */
    public void setBitmap(Bitmap bitmap) {
        a(bitmap.getWidth(), bitmap.getHeight());
        this.bitmap = bitmap;
        uploaded = false;
        view.requestRender();
    }

    @Override
    public void o() {
        if (!uploaded) {
            if (o != 0) GLES20.glDeleteTextures(1, new int[]{o}, 0);
            o = project.android.imageprocessing.b.a_2.a(bitmap);
            uploaded = true;
        }
        C();
        super.o();
    }

    @Override
    public void a() {
        super.a();
        if (o != 0) GLES20.glDeleteTextures(1, new int[]{o}, 0);
        o = 0;
        uploaded = false;
    }
}
