/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): the
 * pipeline, the renderer of the view. Each frame it renders its root sources, which hand their
 * frames down the filters, then releases the filters it was given to destroy.
 */
package project.android.imageprocessing;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class a_2 implements GLSurfaceView.Renderer {
    private final List<project.android.imageprocessing.c.b_2> roots = new ArrayList<project.android.imageprocessing.c.b_2>();
    private final List<project.android.imageprocessing.c.b_2> toDestroy = new ArrayList<project.android.imageprocessing.c.b_2>();
    private volatile boolean rendering;
    private int width;
    private int height;

    /** Adds a root source. */
    public void b(project.android.imageprocessing.c.b_2 root) {
        synchronized (roots) {
            roots.add(root);
        }
    }

    /** Pauses rendering. */
    public void c() {
        rendering = false;
    }

    /** Starts rendering. */
    public void d() {
        rendering = true;
    }

    /** Releases the filter on the GL thread, after the next frame. */
    public void a(project.android.imageprocessing.c.b_2 filter) {
        synchronized (toDestroy) {
            toDestroy.add(filter);
        }
    }

    /** The width of the surface. */
    public int getWidth() {
        return width;
    }

    /** The height of the surface. */
    public int getHeight() {
        return height;
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (rendering) {
            List<project.android.imageprocessing.c.b_2> current;
            synchronized (roots) {
                current = new ArrayList<project.android.imageprocessing.c.b_2>(roots);
            }
            for (project.android.imageprocessing.c.b_2 root : current) {
                root.o();
            }
        }
        synchronized (toDestroy) {
            for (project.android.imageprocessing.c.b_2 filter : toDestroy) {
                filter.a();
            }
            toDestroy.clear();
        }
    }
}
