/*
 * Builds a five-stage chain that ends in a textured sketch layer. It exposes FUZINESS through the
 * edge stage and every other key through the LUT stage. No value is cached here, so each read asks
 * the stage that took the write.
 */
package app.filter.sketch2;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LutFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

public class SketchFilter extends project.android.imageprocessing.a.b_2 {

    LicGroupFilter edgeFilter;
    LutFilter lutFilter;


    public SketchFilter(Context context) {

        lutFilter = new LutFilter(context, R.drawable.lut_k6);
        // Starting contrast and saturation for the LUT stage; later keys go through a(String,
        // float).
        lutFilter.setContrast(1.9f);
        lutFilter.setSaturation(0.5f);


        project.android.imageprocessing.a.c.b_2 brightnessFilter = new project.android.imageprocessing.a.c.b_2(1, 24f);
        edgeFilter = new LicGroupFilter(context, 2f, 5f);


        project.android.imageprocessing.a.c.a_2 outlineFilter = new project.android.imageprocessing.a.c.a_2(-0.8f, 2);
        SketchTextureFilter sketchLayer = new SketchTextureFilter(context, R.drawable.sketch1, 2);



        // outlineFilter comes first here. Links run outlineFilter, brightnessFilter, edgeFilter,
        // lutFilter, sketchLayer, then this.
        outlineFilter.a(brightnessFilter);
        brightnessFilter.a(edgeFilter);
        edgeFilter.a((project.android.imageprocessing.d.b_2) lutFilter);
        lutFilter.a(sketchLayer);
        sketchLayer.a(this);

        b(outlineFilter);
        a(brightnessFilter);
        a(edgeFilter);
        a(lutFilter);
        c(sketchLayer);
    }


    @Override
    public void a(String key, float value) {
        // A null key throws NullPointerException; any key other than FUZINESS goes to lutFilter
        // unchecked.
        if (key.equals(FilterParams.FUZINESS)) {
            edgeFilter.a(key, value);
        } else {
            lutFilter.a(key, value);
        }
    }

    @Override
    public float a(String key) {
        return key.equals(FilterParams.FUZINESS)
                ? edgeFilter.a(key)
                : lutFilter.a(key);
    }


}
