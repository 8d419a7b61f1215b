/*
 * Calls a on each stage with the next, giving inputFilter, toneFilter, outlineFilter,
 * overlayFilter (a lookup table from R.drawable.grad_obama), gradientLayer and this. The head goes
 * to b and the tail to c. Three keys are handled: FUZINESS goes to toneFilter, HUE to
 * gradientLayer and BRIGHTNESS to overlayFilter. Nothing is cached here, so each getter reads the
 * value back from the stage that holds it.
 */
package app.filter.grad;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LookupTableFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

import project.android.imageprocessing.a.b_2;

public class GradientFilter extends b_2 {

    /**
     * Read once, when gradientLayer is constructed, so the layer starts from 0. Later HUE values
     * go to the layer, not to this field.
     */
    float intensity = 0.0f;

    project.android.imageprocessing.a.a.b_2 gradientLayer;
    LicGroupFilter toneFilter;
    LookupTableFilter overlayFilter;

    public GradientFilter(Context context) {

        project.android.imageprocessing.a.c.b_2 inputFilter = new project.android.imageprocessing.a.c.b_2(1, 14f, 0.01f);
        toneFilter = new LicGroupFilter(context, 2.0f, 12.0f);
        project.android.imageprocessing.a.c.a_2 outlineFilter = new project.android.imageprocessing.a.c.a_2(-0.8f, 1);
        overlayFilter = new LookupTableFilter(context, R.drawable.grad_obama);
        gradientLayer = new project.android.imageprocessing.a.a.b_2(this.intensity);

        inputFilter.a(toneFilter);
        toneFilter.a((project.android.imageprocessing.d.b_2) outlineFilter);
        outlineFilter.a(overlayFilter);
        overlayFilter.a(gradientLayer);
        gradientLayer.a(this);

        b(inputFilter);
        a(toneFilter);
        a(outlineFilter);
        a(overlayFilter);
        c(gradientLayer);
    }

    @Override
    public void a(String key, float value) {
        if (key.equals(FilterParams.FUZINESS)) {
            toneFilter.a(key, value);
        } else if (key.equals(FilterParams.HUE)) {
            gradientLayer.a(value);
        } else if (key.equals(FilterParams.BRIGHTNESS)) {
            overlayFilter.a(key, value);
        }
    }

    @Override
    public float a(String key) {
        if (key.equals(FilterParams.FUZINESS)) {
            return toneFilter.a(key);
        } else if (key.equals(FilterParams.HUE)) {
            return gradientLayer.h();
        } else if (key.equals(FilterParams.BRIGHTNESS)) {
            return overlayFilter.a(key);
        }
        // Unhandled keys read as 0, which matches the setter ignoring them.
        return 0;
    }
}
