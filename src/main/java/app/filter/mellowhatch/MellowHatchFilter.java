/*
 * Builds the sequence lutFilter (mellow table, contrast 1.5), midFilter, hatchSource
 * (R.drawable.hatch), toneFilter, outlineFilter, finalFilter and this, calling a on each stage
 * with the next. The head goes to b, the tail to c and the others to a. FUZINESS goes to
 * toneFilter and is cached in strength; every other key goes to lutFilter.
 */
package app.filter.mellowhatch;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LutFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

public class MellowHatchFilter extends project.android.imageprocessing.a.b_2 {

    /**
     * Starts at 7 and seeds toneFilter in the constructor. The setter updates both, and the getter
     * answers from here.
     */
    float strength = 7.0f;

    LutFilter lutFilter;
    LicGroupFilter toneFilter;

    public MellowHatchFilter(Context context) {

        lutFilter = new LutFilter(context, R.drawable.lut_mellow);
        lutFilter.setContrast(1.5f);
        MellowHatchTextureFilter hatchSource = new MellowHatchTextureFilter(context, R.drawable.hatch);
        project.android.imageprocessing.a.c.b_2 finalFilter = new project.android.imageprocessing.a.c.b_2(1, 1.5f);
        toneFilter = new LicGroupFilter(context, 2.0f, strength);
        project.android.imageprocessing.a.c.a_2 outlineFilter = new project.android.imageprocessing.a.c.a_2(-0.6f, 2);
        project.android.imageprocessing.a.c.b_2 midFilter = new project.android.imageprocessing.a.c.b_2(2, 4f, 0.02f);

        lutFilter.a(midFilter);
        midFilter.a(hatchSource);
        hatchSource.a(toneFilter);
        // The cast selects the overload of a that takes project.android.imageprocessing.d.b_2.
        toneFilter.a((project.android.imageprocessing.d.b_2) outlineFilter);
        outlineFilter.a(finalFilter);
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
        // A null key throws NullPointerException, because equals is called on key.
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
