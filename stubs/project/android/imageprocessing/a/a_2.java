/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): a filter.
 * Each frame it gets is drawn through b() (a pass-through by default) at the source's size and
 * handed on to its targets.
 */
package project.android.imageprocessing.a;

public class a_2 extends project.android.imageprocessing.filter.FilterChain {

    @Override
    public void a(int texture, project.android.imageprocessing.c.b_2 source, boolean newData) {
        if (newData) C();
        o = texture;
        a(source.k(), source.l());
        o();
    }

    /** Sets a parameter; the presets override it. */
    public void a(String key, float value) {
    }

    /** Reads a parameter back; the presets override it. */
    public float a(String key) {
        return 0f;
    }
}
