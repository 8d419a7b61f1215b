/*
 * Calls a on each stage with the next, giving inputFilter, toneFilter, the high lookup table
 * lutFilter, outlineFilter, paintSource and this; paintSource is a texture stage built from
 * R.drawable.paint1. The head goes to b and the tail to c. FUZINESS goes to toneFilter and every
 * other key to lutFilter. Reads come straight back from those same stages, with no cached copy
 * here.
 */
package app.filter.highlut;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LutFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

public class HighLutFilter extends project.android.imageprocessing.a.b_2 {

    LutFilter lutFilter;
    LicGroupFilter toneFilter;

    public HighLutFilter(Context context) {

        lutFilter = new LutFilter(context, R.drawable.lut_high);
        project.android.imageprocessing.a.c.b_2 inputFilter = new project.android.imageprocessing.a.c.b_2(2, 4f);
        toneFilter = new LicGroupFilter(context, 1.0f, 5.0f);
        project.android.imageprocessing.a.c.a_2 outlineFilter = new project.android.imageprocessing.a.c.a_2(-1.8f, 2);
        HighLutTextureFilter paintSource = new HighLutTextureFilter(context, R.drawable.paint1, 1);

        inputFilter.a(toneFilter);
        // The cast selects the overload of a that takes project.android.imageprocessing.d.b_2.
        toneFilter.a((project.android.imageprocessing.d.b_2) lutFilter);
        lutFilter.a(outlineFilter);
        outlineFilter.a(paintSource);
        paintSource.a(this);

        b(inputFilter);
        a(lutFilter);
        a(toneFilter);
        a(outlineFilter);
        c(paintSource);
    }

    @Override
    public void a(String key, float value) {
        if (key.equals(FilterParams.FUZINESS)) {
            toneFilter.a(key, value);
        } else {
            lutFilter.a(key, value);
        }
    }

    @Override
    public float a(String key) {
        // A null key throws NullPointerException here.
        if (key.equals(FilterParams.FUZINESS)) {
            return toneFilter.a(key);
        }
        return lutFilter.a(key);
    }
}
