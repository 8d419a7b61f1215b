/*
 * Builds the sequence lutFilter (retro table, contrast 1.6), midFilter, matteSource
 * (R.drawable.matte), toneFilter, outputFilter, finalFilter and this, calling a on each stage with
 * the next. The head goes to b, the tail to c and the rest to a. FUZINESS goes to toneFilter and
 * is cached in strength; any other key is forwarded to lutFilter.
 */
package app.filter.retromatte;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LutFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

public class RetroMatteFilter extends project.android.imageprocessing.a.b_2 {

    /**
     * toneFilter is built with a literal 15.0f rather than with this field. If only one of the two
     * is changed, the getter and the stage disagree until the first FUZINESS set.
     */
    float strength = 15.0f;

    LutFilter lutFilter;
    LicGroupFilter toneFilter;

    public RetroMatteFilter(Context context) {

        lutFilter = new LutFilter(context, R.drawable.lut_retro);
        lutFilter.setContrast(1.6f);
        RetroMatteTextureFilter matteSource = new RetroMatteTextureFilter(context, R.drawable.matte);
        project.android.imageprocessing.a.c.b_2 finalFilter = new project.android.imageprocessing.a.c.b_2(1, 1.0f);
        toneFilter = new LicGroupFilter(context, 2.0f, 15.0f);
        project.android.imageprocessing.a.b.a_2 outputFilter = new project.android.imageprocessing.a.b.a_2(1);
        project.android.imageprocessing.a.c.b_2 midFilter = new project.android.imageprocessing.a.c.b_2(2, 2.0f);

        lutFilter.a(midFilter);
        midFilter.a(matteSource);
        matteSource.a(toneFilter);
        // The cast selects the overload of a that takes project.android.imageprocessing.d.b_2.
        toneFilter.a((project.android.imageprocessing.d.b_2) outputFilter);
        outputFilter.a(finalFilter);
        finalFilter.a(this);
        b(lutFilter);
        a(matteSource);
        a(toneFilter);
        a(outputFilter);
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
