/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): the
 * readable name of an input, a frame source at the root of a pipeline.
 */
package project.android.imageprocessing.input;

public abstract class ImageSource extends project.android.imageprocessing.c.b_2 {
    public int getWidth() {
        return k();
    }

    public int getHeight() {
        return l();
    }
}
