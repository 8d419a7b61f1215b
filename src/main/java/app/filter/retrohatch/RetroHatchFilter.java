/*
 * Builds the sequence lutFilter (retro table, contrast 1.6), outlineFilter, midFilter, toneFilter,
 * hatchSource (R.drawable.hatch), finalFilter and this, calling a on each stage with the next.
 * Here the hatch texture follows toneFilter, whereas the other hatch filters place it before. The
 * head goes to b and the tail to c. FUZINESS goes to toneFilter and is cached in strength; other
 * keys go to lutFilter.
 */
package app.filter.retrohatch;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LutFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

public class RetroHatchFilter extends project.android.imageprocessing.a.b_2 {

    /**
     * Starts at 9 and seeds toneFilter, so the getter and the stage agree from the start.
     */
    float strength = 9.0f;

    LutFilter lutFilter;
    LicGroupFilter toneFilter;

    public RetroHatchFilter(Context context) {

        lutFilter = new LutFilter(context, R.drawable.lut_retro);
        lutFilter.setContrast(1.6f);
        RetroHatchTextureFilter hatchSource = new RetroHatchTextureFilter(context, R.drawable.hatch);
        project.android.imageprocessing.a.c.b_2 finalFilter = new project.android.imageprocessing.a.c.b_2(1, 2.0f);
        toneFilter = new LicGroupFilter(context, 2.0f, strength);
        project.android.imageprocessing.a.c.a_2 outlineFilter = new project.android.imageprocessing.a.c.a_2(-0.8f, 1);
        project.android.imageprocessing.a.c.b_2 midFilter = new project.android.imageprocessing.a.c.b_2(2, 5.0f);

        lutFilter.a(outlineFilter);
        outlineFilter.a(midFilter);
        midFilter.a(toneFilter);
        // The cast selects the overload of a that takes project.android.imageprocessing.d.b_2; the
        // next stage here is the hatch texture itself.
        toneFilter.a((project.android.imageprocessing.d.b_2) hatchSource);
        hatchSource.a(finalFilter);
        finalFilter.a(this);

        b(lutFilter);
        a(hatchSource);
        a(toneFilter);
        a(outlineFilter);
        a(midFilter);
        c(finalFilter);
    }

    @Override
    public void a(String key, float value) {
        // A null key throws NullPointerException here.
        if (key.equals(FilterParams.FUZINESS)) {
            strength = value;
            toneFilter.a(key, value);
        } else {
            lutFilter.a(key, value);
        }
    }

    @Override
    public float a(String key) {
        if (key.equals(FilterParams.FUZINESS)) {
            return strength;
        }
        return lutFilter.a(key);
    }
}
