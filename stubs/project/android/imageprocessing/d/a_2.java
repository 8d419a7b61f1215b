/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): a bitmap
 * output. It draws each new frame at the source's size, reads it back into a Bitmap of that size
 * and hands it to its listener.
 */
package project.android.imageprocessing.d;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class a_2 extends project.android.imageprocessing.a.a_2 {
    /** Takes the bitmaps. */
    public interface a_3 {
        void a(Bitmap bitmap);
    }

    private final a_3 listener;

    public a_2(a_3 listener) {
        this.listener = listener;
    }

    @Override
    public void a(int texture, project.android.imageprocessing.c.b_2 source, boolean newData) {
        super.a(texture, source, newData);
        if (!newData) return;
        ByteBuffer pixels = ByteBuffer.allocateDirect(k() * l() * 4).order(ByteOrder.nativeOrder());
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer());
        GLES20.glReadPixels(0, 0, k(), l(), GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        Bitmap bitmap = Bitmap.createBitmap(k(), l(), Bitmap.Config.ARGB_8888);
        pixels.position(0);
        bitmap.copyPixelsFromBuffer(pixels);
        deliver(bitmap);
    }

    /** Hands the bitmap on to the listener. */
    protected void deliver(Bitmap bitmap) {
        listener.a(bitmap);
    }
}
