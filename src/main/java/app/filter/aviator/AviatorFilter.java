/*
 * Builds a five-stage chain ending at this object and maps three keys onto three stages: FUZINESS
 * to the blur stage, HUE to the tone stage and BRIGHTNESS to the gradient lookup stage. Any other
 * key is ignored by the setter and read back as 0.
 */
package app.filter.aviator;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LookupTableFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

import project.android.imageprocessing.a.b_2;

public class AviatorFilter extends b_2 {


    /**
     * Used only as the tone stage's starting value, so the tone starts at 0; later HUE changes go
     * to the stage, not to this field.
     */
    float amount = 0f;

    LicGroupFilter blurFilter;
    LookupTableFilter gradientFilter;
    project.android.imageprocessing.a.a.b_2 toneFilter;

    public AviatorFilter(Context context) {

        project.android.imageprocessing.a.c.b_2 brightnessFilter = new project.android.imageprocessing.a.c.b_2(1, 14f, 0.01f);
        blurFilter = new LicGroupFilter(context, 2f, 12f);
        project.android.imageprocessing.a.c.a_2 outlineFilter = new project.android.imageprocessing.a.c.a_2(-0.8f, 1);
        gradientFilter = new LookupTableFilter(context, R.drawable.grad_aviator );
        toneFilter = new project.android.imageprocessing.a.a.b_2(amount);


        // Links run brightnessFilter, blurFilter, outlineFilter, gradientFilter, toneFilter, then
        // this.
        brightnessFilter.a(blurFilter);
        blurFilter.a((project.android.imageprocessing.d.b_2) outlineFilter);
        outlineFilter.a(gradientFilter);
        gradientFilter.a(toneFilter);
        toneFilter.a(this);

        b(brightnessFilter);
        a(blurFilter);
        a(outlineFilter);
        a(gradientFilter);
        c(toneFilter);
    }


    @Override
    public void a(String key, float value) {
        if (key.equals(FilterParams.FUZINESS)) {
            blurFilter.a(key, value);

        } else if (key.equals(FilterParams.HUE)) {
            // HUE uses the stage's single-argument setter without the key, unlike the other
            // branches.
            toneFilter.a(value);
        } else if (key.equals(FilterParams.BRIGHTNESS)) {
            gradientFilter.a(key, value);
        }
    }

    @Override
    public float a(String key) {
        // Each key is read back from the stage that received it, mirroring the setter's branches;
        // a key the setter ignores gives 0f, and a null key throws NullPointerException.
        return key.equals(FilterParams.FUZINESS)
                ? blurFilter.a(key)
                : key.equals(FilterParams.HUE)
                ? toneFilter.h()
                : key.equals(FilterParams.BRIGHTNESS)
                ? gradientFilter.a(key)
                : 0f;
    }




}
