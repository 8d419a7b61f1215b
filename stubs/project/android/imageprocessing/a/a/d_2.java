/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): a
 * pass-through filter.
 */
package project.android.imageprocessing.a.a;

public class d_2 extends project.android.imageprocessing.a.a_2 {
}
