/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): the view
 * that runs a pipeline on its GL thread, rendering when asked.
 */
package project.android.imageprocessing;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class FastImageProcessingView extends GLSurfaceView {
    public FastImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPipeline(a_2 pipeline) {
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setRenderer(pipeline);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }
}
