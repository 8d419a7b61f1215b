/*
 * FastImageProcessingView is extended only to add setVideoEncoder, which shares this view's GL
 * context with the encoder.
 */
package output;

import android.content.Context;
import android.opengl.EGL14;
import android.util.AttributeSet;

import com.video.encoder.VideoEncoder;

import project.android.imageprocessing.FastImageProcessingView;

/**
 * The camera preview. While recording, the video encoder draws with this view's GL context.
 */
public class ImageProcessingView extends FastImageProcessingView {

    public ImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands the encoder this view's GL context, on the GL thread. */
    public void setVideoEncoder(final VideoEncoder encoder, final int texture) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // eglGetCurrentContext returns the context current on the calling thread. That is
                // why this runs through queueEvent: on the UI thread there would be no context to
                // hand over.
                encoder.setEglContext(EGL14.eglGetCurrentContext(), texture);
            }
        });
    }
}
