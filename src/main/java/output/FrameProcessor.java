/*
 * a() receives frame textures, ignores calls that bring no new data, and draws the texture to the
 * default framebuffer at the pipeline's size. While an encoder is set, it passes the same texture
 * to that encoder. startRecording and stopRecording only set or clear the encoder field, which is
 * volatile, so a change made on another thread is seen by the next frame.
 */
package output;

import android.app.Activity;
import android.opengl.GLES20;

import com.video.encoder.VideoEncoder;

import project.android.imageprocessing.a.a_2;
import project.android.imageprocessing.c.b_2;

/**
 * The screen end of the camera chain: it draws each frame of the active filter on the view and,
 * between startRecording and stopRecording, into the video encoder's input too.
 */
public class FrameProcessor extends a_2 {
    /** Screen rows run bottom up, so the frame is drawn flipped to stand upright. */
    private static final float[] SCREEN_COORDINATES = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private final project.android.imageprocessing.a_2 pipeline;
    private volatile VideoEncoder videoEncoder;

    public FrameProcessor(Activity activity, project.android.imageprocessing.a_2 pipeline) {
        this.pipeline = pipeline;
        textureCoordinates = floatBuffer(SCREEN_COORDINATES);
    }

    public void startRecording(VideoEncoder videoEncoder) {
        this.videoEncoder = videoEncoder;
    }

    public void stopRecording() {
        videoEncoder = null;
    }

    @Override
    public void a(int texture, b_2 source, boolean newData) {
        if (!newData) return;
        o = texture;
        initialise();
        // Binding framebuffer 0 targets the window surface, so the draw goes to the view rather
        // than to an offscreen texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // The viewport is taken from the pipeline's width and height on every frame, so a size
        // change takes effect at the next frame.
        GLES20.glViewport(0, 0, pipeline.getWidth(), pipeline.getHeight());
        e();
        // The volatile field is read once into a local. A stopRecording from another thread
        // between the null check and drawFrame therefore cannot cause a null dereference.
        VideoEncoder encoder = videoEncoder;
        if (encoder != null) {
            encoder.drawFrame(texture);
        }
    }
}
