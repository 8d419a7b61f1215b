/*
 * Builds a five-stage chain ending in a tone-curve stage and maps four keys. FUZINESS goes to the
 * blur stage. CONTRAST, BRIGHTNESS and SATURATION go to the colour-adjust stage with their key
 * passed through. Other keys are ignored on set and read as 0.
 */
package app.filter.soft;

import android.content.Context;

import app.effect.ColorAdjustFilter;
import app.effect.FilterParams;
import app.effect.ToneCurveFilter;
import app.filter.effects.LicGroupFilter;

import project.android.imageprocessing.a.b_2;

public class SoftFilter extends b_2 {


    LicGroupFilter blurFilter;
    ColorAdjustFilter toneFilter;

    public SoftFilter(Context context) {

        project.android.imageprocessing.a.c.b_2 brightnessFilter = new project.android.imageprocessing.a.c.b_2(1, 20f, 0.01f);
        blurFilter = new LicGroupFilter(context, 2f, 11f);
        project.android.imageprocessing.a.c.a_2 outlineFilter = new project.android.imageprocessing.a.c.a_2(-0.8f, 3);
        toneFilter = new ColorAdjustFilter();
        // Starting contrast and saturation; the setter can later change both.
        toneFilter.setContrast(1.5f);
        toneFilter.setSaturation(1.8f);
        // Built with its defaults and held only locally, so no key reaches this last stage.
        ToneCurveFilter filter = new ToneCurveFilter();


        // Links run brightnessFilter, blurFilter, outlineFilter, toneFilter, filter, then this.
        brightnessFilter.a(blurFilter);
        blurFilter.a((project.android.imageprocessing.d.b_2) outlineFilter);
        outlineFilter.a(toneFilter);
        toneFilter.a(filter);
        filter.a(this);

        b(brightnessFilter);
        a(blurFilter);
        a(outlineFilter);
        a(toneFilter);
        c(filter);
    }


    @Override
    public void a(String key, float value) {
        // A null key throws NullPointerException, since equals is called on it.
        if (key.equals(FilterParams.FUZINESS)) {
            blurFilter.a(key, value);

        } else if (key.equals(FilterParams.CONTRAST)) {
            toneFilter.a(key, value);
        } else if (key.equals(FilterParams.BRIGHTNESS)) {
            toneFilter.a(key, value);
        } else if (key.equals(FilterParams.SATURATION)) {
            toneFilter.a(key, value);
        }
    }

    @Override
    public float a(String key) {
        // Each key is read from the stage that received it, so a value reflects the last set or
        // that stage's starting value.
        return key.equals(FilterParams.FUZINESS)
                ? blurFilter.a(key)
                : key.equals(FilterParams.CONTRAST)
                ? toneFilter.a(key)
                : key.equals(FilterParams.BRIGHTNESS)
                ? toneFilter.a(key)
                : key.equals(FilterParams.SATURATION)
                ? toneFilter.a(key)
                : 0f;
    }




}
