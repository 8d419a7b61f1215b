/*
 * Builds a fixed sequence of image stages around a cotton-candy lookup table and a hatch texture.
 * The constructor calls a on each stage with the next one, giving lutFilter, midFilter,
 * hatchSource, toneFilter, outputFilter, finalFilter and then this. The head of that sequence goes
 * to b, the tail to c, and the stages between to a. The setter and getter send FUZINESS to
 * toneFilter and every other key to lutFilter.
 */
package app.filter.candyhatch;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LutFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

public class CottonCandyHatchFilter extends project.android.imageprocessing.a.b_2 {

    /**
     * Cached FUZINESS value that the getter returns. toneFilter is built with a literal 15.0f, not
     * with this field, so the two agree only while both numbers match; after that, every setter
     * call writes to both.
     */
    float strength = 15.0f;

    LutFilter lutFilter;
    LicGroupFilter toneFilter;

    public CottonCandyHatchFilter(Context context) {

        lutFilter = new LutFilter(context, R.drawable.lut_cottoncandy);
        lutFilter.setContrast(1.8f);
        lutFilter.setBrightness(-0.1f);
        CottonCandyHatchTextureFilter hatchSource = new CottonCandyHatchTextureFilter(context, R.drawable.hatch);
        project.android.imageprocessing.a.c.b_2 finalFilter = new project.android.imageprocessing.a.c.b_2(1, 4f);
        toneFilter = new LicGroupFilter(context, 2.0f, 15.0f);
        project.android.imageprocessing.a.b.a_2 outputFilter = new project.android.imageprocessing.a.b.a_2(1);
        project.android.imageprocessing.a.c.b_2 midFilter = new project.android.imageprocessing.a.c.b_2(2, 4f);

        lutFilter.a(midFilter);
        midFilter.a(hatchSource);
        hatchSource.a(toneFilter);
        // The cast selects the overload of a that takes project.android.imageprocessing.d.b_2.
        toneFilter.a((project.android.imageprocessing.d.b_2) outputFilter);
        outputFilter.a(finalFilter);
        finalFilter.a(this);

        b(lutFilter);
        a(hatchSource);
        a(toneFilter);
        a(outputFilter);
        a(midFilter);
        c(finalFilter);
    }

    @Override
    public void a(String key, float value) {
        // A null key throws NullPointerException, because equals is called on key itself.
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
