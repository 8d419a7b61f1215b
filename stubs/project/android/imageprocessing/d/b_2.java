/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): a target
 * that takes the frames of a source.
 */
package project.android.imageprocessing.d;

public interface b_2 {
    /** A frame of the source is ready in the texture; newData says whether it is a new one. */
    void a(int texture, project.android.imageprocessing.c.b_2 source, boolean newData);
}
