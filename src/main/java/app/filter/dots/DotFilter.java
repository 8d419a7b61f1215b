/*
 * Chains six stages, with a luminance-banded dot texture in the middle, and exposes three keys.
 * FUZINESS goes to the noise stage that follows the dot texture. CONTRAST and BRIGHTNESS both go
 * to the gradient lookup stage and are read back from it. Other keys are ignored on set and read
 * as 0.
 */
package app.filter.dots;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LookupTableFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

public class DotFilter extends project.android.imageprocessing.a.b_2 {


    LicGroupFilter noiseFilter;
    LookupTableFilter gradientFilter;

    public DotFilter(Context context) {

        // Uses the same gradient resource as the aviator filter.
        gradientFilter = new LookupTableFilter(context, R.drawable.grad_aviator );

        DotTextureFilter dotTexture = new DotTextureFilter(context, R.drawable.noise4);
        project.android.imageprocessing.a.c.b_2 brightnessFilter = new project.android.imageprocessing.a.c.b_2(1, 14f, 0.01f);

        noiseFilter = new LicGroupFilter(context, 1f, 7f);
        // Built with the same arguments as noiseFilter but held only locally, so no setter here
        // reaches it; it runs before the gradient, while noiseFilter runs after the dot texture.
        LicGroupFilter grainFilter = new LicGroupFilter(context, 1f, 7f);
        project.android.imageprocessing.a.c.a_2 outlineFilter = new project.android.imageprocessing.a.c.a_2(-0.8f, 2);

        // Links run brightnessFilter, grainFilter, gradientFilter, dotTexture, noiseFilter,
        // outlineFilter, then this.
        brightnessFilter.a(grainFilter);
        grainFilter.a((project.android.imageprocessing.d.b_2) gradientFilter);
        gradientFilter.a(dotTexture);
        dotTexture.a(noiseFilter);

        noiseFilter.a((project.android.imageprocessing.d.b_2) outlineFilter);
        outlineFilter.a(this);

        b(brightnessFilter);
        a(gradientFilter);
        a(dotTexture);
        a(noiseFilter);
        a(grainFilter);
        c(outlineFilter);
    }


    @Override
    public void a(String key, float value) {
        // A null key throws NullPointerException, since equals is called on it.
        if (key.equals(FilterParams.FUZINESS)) {
            noiseFilter.a(key, value);

        } else if (key.equals(FilterParams.CONTRAST)) {
            gradientFilter.a(key, value);
        } else if (key.equals(FilterParams.BRIGHTNESS)) {
            gradientFilter.a(key, value);
        }
    }

    @Override
    public float a(String key) {
        return key.equals(FilterParams.FUZINESS)
                ? noiseFilter.a(key)
                : key.equals(FilterParams.CONTRAST)
                ? gradientFilter.a(key)
                : key.equals(FilterParams.BRIGHTNESS)
                ? gradientFilter.a(key)
                : 0f;
    }


}
