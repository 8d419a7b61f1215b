/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): the
 * readable name of a filter, a source that is also a target. Every filter (a.a_2) is one.
 */
package project.android.imageprocessing.filter;

public abstract class FilterChain extends project.android.imageprocessing.c.b_2
        implements project.android.imageprocessing.d.b_2 {
}
