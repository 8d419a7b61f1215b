/*
 * Builds a six-stage chain that starts with a LUT stage and ends with a brightness stage. It
 * exposes FUZINESS plus whatever keys the LUT stage takes. FUZINESS is kept in a field and
 * forwarded to the grain stage; every other key is set on and read from the LUT stage.
 */
package app.filter.mellow;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LutFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

public class MellowFilter extends project.android.imageprocessing.a.b_2 {


    /**
     * Starting value for grainFilter; the setter updates it so the getter can return it directly,
     * giving 9 before any change.
     */
    float strength = 9f;

    LutFilter lutFilter;
    LicGroupFilter grainFilter;

    public MellowFilter(Context context) {

        lutFilter = new LutFilter(context, R.drawable.lut_mellow);
        lutFilter.setContrast(1.8f);

        // Held only locally, so no setter here reaches the brush overlay.
        BrushOverlayFilter overlay = new BrushOverlayFilter(context, R.drawable.bbrush);
        project.android.imageprocessing.a.c.b_2 brightnessFilter = new project.android.imageprocessing.a.c.b_2(1, 2f);
        grainFilter = new LicGroupFilter(context, 2f, strength);
        project.android.imageprocessing.a.c.a_2 outlineFilter = new project.android.imageprocessing.a.c.a_2(-0.8f, 1);
        project.android.imageprocessing.a.c.b_2 brightnessFilter2 = new project.android.imageprocessing.a.c.b_2(2, 4f);



        // Links run lutFilter, outlineFilter, brightnessFilter2, grainFilter, overlay,
        // brightnessFilter, then this. The first link goes to b(), the last to c(), and the rest
        // to a().
        lutFilter.a(outlineFilter);
        outlineFilter.a(brightnessFilter2);
        brightnessFilter2.a(grainFilter);

        grainFilter.a((project.android.imageprocessing.d.b_2) overlay);
        overlay.a(brightnessFilter);
        brightnessFilter.a(this);

        b(lutFilter);
        a(overlay);
        a(grainFilter);
        a(outlineFilter);
        a(brightnessFilter2);
        c(brightnessFilter);
    }


    @Override
    public void a(String key, float value) {
        // A null key throws NullPointerException here.
        if (key.equals(FilterParams.FUZINESS)) {
            strength = value;
            grainFilter.a(key, value);

        } else {
            lutFilter.a(key, value);
        }
    }

    @Override
    public float a(String key) {
        return key.equals(FilterParams.FUZINESS)
                ? strength
                : lutFilter.a(key);
    }


}
