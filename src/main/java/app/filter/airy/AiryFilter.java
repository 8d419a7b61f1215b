/*
 * Wires five stages into a fixed chain ending at this object, and routes named parameters to two
 * of them. The FUZINESS value is kept in a field and also forwarded to the edge stage. Every other
 * key, both when set and when read, is handed to the LUT stage.
 */
package app.filter.airy;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LutFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

public class AiryFilter extends project.android.imageprocessing.a.b_2 {


    /**
     * Starting value passed to edgeFilter's constructor; a(String, float) keeps it in step so
     * a(String) can return it without asking the stage.
     */
    float strength = 14f;

    LicGroupFilter edgeFilter;

    LutFilter lutFilter;

    public AiryFilter(Context context) {



        project.android.imageprocessing.a.c.b_2 brightnessFilter = new project.android.imageprocessing.a.c.b_2( 2, 4f, 0.03f);
        edgeFilter = new LicGroupFilter(context, 2f, strength);
        project.android.imageprocessing.a.c.a_2 outlineFilter = new project.android.imageprocessing.a.c.a_2(-0.8f, 2);
        lutFilter = new LutFilter(context, R.drawable.lut_airy);
        lutFilter.setContrast(2f);
        lutFilter.setBrightness(-.1f);

        AiryOutputFilter brightnessFilter2 = new AiryOutputFilter();

        // Links run brightnessFilter, edgeFilter, outlineFilter, lutFilter, brightnessFilter2, then
        // this.
        brightnessFilter.a(edgeFilter);
        edgeFilter.a((project.android.imageprocessing.d.b_2) outlineFilter);
        outlineFilter.a(lutFilter);
        lutFilter.a(brightnessFilter2);
        brightnessFilter2.a(this);

        b(brightnessFilter);
        a(edgeFilter);
        a(outlineFilter);
        a(lutFilter);
        c(brightnessFilter2);
    }


    @Override
    public void a(String key, float value) {
        // A null key throws NullPointerException here, since equals is called on it.
        if (key.equals(FilterParams.FUZINESS)) {
            strength = value;
            edgeFilter.a(key, value);

        } else {
            lutFilter.a(key, value);
        }
    }

    @Override
    public float a(String key) {
        // FUZINESS is read from the field, so before any set it returns 14.
        return key.equals(FilterParams.FUZINESS)
                ? strength
                : lutFilter.a(key);

    }


}
