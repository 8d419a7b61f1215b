/*
 * Calls a on each stage with the next, giving firstFilter, inputFilter, toneFilter, lutFilter (k6
 * table, contrast 1.9), sketchSource and this; sketchSource is a texture stage from
 * R.drawable.sketch2. The head goes to b and the tail to c. Unlike the k6 paint version, the
 * lookup table follows toneFilter instead of leading the sequence. FUZINESS goes to toneFilter and
 * everything else to lutFilter. Reads return from those same stages, with nothing cached.
 */
package app.filter.k6sketch;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LutFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

public class K6SketchFilter extends project.android.imageprocessing.a.b_2 {

    LutFilter lutFilter;
    LicGroupFilter toneFilter;

    public K6SketchFilter(Context context) {
        lutFilter = new LutFilter(context, R.drawable.lut_k6);
        lutFilter.setContrast(1.9f);
        project.android.imageprocessing.a.c.b_2 inputFilter = new project.android.imageprocessing.a.c.b_2(1, 24f);
        toneFilter = new LicGroupFilter(context, 2.0f, 5.0f);
        project.android.imageprocessing.a.c.a_2 firstFilter = new project.android.imageprocessing.a.c.a_2(-0.8f, 2);
        K6SketchTextureFilter sketchSource = new K6SketchTextureFilter(context, R.drawable.sketch2, 2);

        // firstFilter is constructed after inputFilter, yet it heads the sequence.
        firstFilter.a(inputFilter);
        inputFilter.a(toneFilter);
        toneFilter.a((project.android.imageprocessing.d.b_2) lutFilter);
        lutFilter.a(sketchSource);
        sketchSource.a(this);

        b(firstFilter);
        a(inputFilter);
        a(toneFilter);
        a(lutFilter);
        c(sketchSource);
    }

    @Override
    public void a(String key, float value) {
        // A null key throws NullPointerException here.
        if (key.equals(FilterParams.FUZINESS)) {
            toneFilter.a(key, value);
        } else {
            lutFilter.a(key, value);
        }
    }

    @Override
    public float a(String key) {
        if (key.equals(FilterParams.FUZINESS)) {
            return toneFilter.a(key);
        }
        return lutFilter.a(key);
    }
}
