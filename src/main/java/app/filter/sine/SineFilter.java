/*
 * Chains five stages ending in a texture stage loaded from a sine lookup resource, and maps three
 * keys. FUZINESS goes to the second blur stage, and CONTRAST and BRIGHTNESS go to the
 * colour-adjust stage. Other keys are ignored and read as 0.
 */
package app.filter.sine;

import android.content.Context;

import app.effect.ColorAdjustFilter;
import app.effect.FilterParams;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

import project.android.imageprocessing.a.a.c_2;
import project.android.imageprocessing.a.b_2;

public class SineFilter extends b_2 {


    /**
     * Starting value for blurFilter; the setter updates it and the getter returns it for FUZINESS.
     */
    float scale = 8f;
    /**
     * Starting contrast for colorFilter.
     */
    float amount = 1.4f;
    float threshold = 1f;

    ColorAdjustFilter colorFilter;
    LicGroupFilter blurFilter;

    public SineFilter(Context context) {

        project.android.imageprocessing.a.c.b_2 brightnessFilter = new project.android.imageprocessing.a.c.b_2(1, 7f);
        // Held only locally, so FUZINESS reaches blurFilter but never this first stage.
        LicGroupFilter lic = new LicGroupFilter(context, 2f, 4f);
        colorFilter = new ColorAdjustFilter();
        colorFilter.setContrast(amount);

        blurFilter = new LicGroupFilter(context, 2f, scale);
        c_2 gradientTexture = new c_2(context, R.drawable.lut_sin);


        brightnessFilter.a(lic);
        lic.a((project.android.imageprocessing.d.b_2) colorFilter);
        colorFilter.a(blurFilter);
        blurFilter.a((project.android.imageprocessing.d.b_2) gradientTexture);
        gradientTexture.a(this);

        b(brightnessFilter);
        a(lic);
        a(colorFilter);
        a(blurFilter);
        c(gradientTexture);
    }


    @Override
    public void a(String key, float value) {
        if (key.equals(FilterParams.FUZINESS)) {
            scale = value;
            blurFilter.a(key, value);
        } else if (key.equals(FilterParams.CONTRAST)) {
            amount = value;
            colorFilter.a(key, value);
        } else if (key.equals(FilterParams.BRIGHTNESS)) {
            threshold = value;
            colorFilter.a(key, value);
        }
    }

    @Override
    public float a(String key) {
        // FUZINESS comes from the scale field, while CONTRAST and BRIGHTNESS are read back from
        // colorFilter rather than from amount and threshold.
        return key.equals(FilterParams.FUZINESS)
                ? scale
                : key.equals(FilterParams.CONTRAST)
                ? colorFilter.a(key)
                : key.equals(FilterParams.BRIGHTNESS)
                ? colorFilter.a(key)
                : 0f;
    }


}
