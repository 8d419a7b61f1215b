/*
 * Wraps the k6 lookup table and a paint texture in a fixed sequence: lutFilter (contrast 1.8),
 * midFilter, paintSource, toneFilter, outputFilter, finalFilter and then this. Each stage is
 * passed to the previous one's a. The head goes to b, the tail to c and the rest to a. FUZINESS
 * goes to toneFilter and is cached in strength; any other key is forwarded to lutFilter.
 */
package app.filter.k6paint;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LutFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

public class K6PaintFilter extends project.android.imageprocessing.a.b_2 {

    /**
     * Starts at 15 and seeds toneFilter below, so the field and the stage begin equal. The setter
     * then writes both, and the getter answers from this field.
     */
    float strength = 15.0f;

    LutFilter lutFilter;
    LicGroupFilter toneFilter;

    public K6PaintFilter(Context context) {

        lutFilter = new LutFilter(context, R.drawable.lut_k6);
        lutFilter.setContrast(1.8f);
        K6PaintTextureFilter paintSource = new K6PaintTextureFilter(context, R.drawable.paint1);
        project.android.imageprocessing.a.c.b_2 finalFilter = new project.android.imageprocessing.a.c.b_2(1, 4.0f);
        // Field initializers run before the constructor body, so strength already holds 15 here.
        toneFilter = new LicGroupFilter(context, 2.0f, strength);
        project.android.imageprocessing.a.b.a_2 outputFilter = new project.android.imageprocessing.a.b.a_2(1);
        project.android.imageprocessing.a.c.b_2 midFilter = new project.android.imageprocessing.a.c.b_2(2, 4.0f);

        lutFilter.a(midFilter);
        midFilter.a(paintSource);
        paintSource.a(toneFilter);
        // The cast selects the overload of a that takes project.android.imageprocessing.d.b_2.
        toneFilter.a((project.android.imageprocessing.d.b_2) outputFilter);
        outputFilter.a(finalFilter);
        finalFilter.a(this);

        b(lutFilter);
        a(paintSource);
        a(toneFilter);
        a(outputFilter);
        a(midFilter);
        c(finalFilter);
    }

    @Override
    public void a(String key, float value) {
        if (key.equals(FilterParams.FUZINESS)) {
            strength = value;
            toneFilter.a(key, value);
        } else {
            lutFilter.a(key, value);
        }
    }

    @Override
    public float a(String key) {
        // FUZINESS is answered from the cache, not from toneFilter.
        if (key.equals(FilterParams.FUZINESS)) {
            return strength;
        }
        return lutFilter.a(key);
    }
}
