/*
 * Builds the sequence inputFilter, sketchFilter (a ColorAdjustFilter with contrast 1.4 and
 * brightness -0.1), edgeFilter, sketchSource (R.drawable.sketch2, argument 4) and this, calling a
 * on each stage with the next. There is no lookup table in it. FUZINESS goes to edgeFilter and is
 * cached in strength, while CONTRAST and BRIGHTNESS go to sketchFilter. Other keys are ignored on
 * set and read as 0.
 */
package app.filter.sketch;

import android.content.Context;

import app.effect.ColorAdjustFilter;
import app.effect.FilterParams;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

public class SketchFilter extends project.android.imageprocessing.a.b_2 {

    ColorAdjustFilter sketchFilter;
    LicGroupFilter edgeFilter;

    /**
     * This field is declared after the stage fields, but it is initialized before the constructor
     * body runs, so edgeFilter is built with 18.
     */
    float strength = 18.0f;

    public SketchFilter(Context context) {

        project.android.imageprocessing.a.c.b_2 inputFilter = new project.android.imageprocessing.a.c.b_2(2, 7f, 0.01f);
        sketchFilter = new ColorAdjustFilter();
        sketchFilter.setContrast(1.4f);
        sketchFilter.setBrightness(-0.1f);
        edgeFilter = new LicGroupFilter(context, 2.0f, strength);
        SketchTextureFilter sketchSource = new SketchTextureFilter(context, R.drawable.sketch2, 4);

        inputFilter.a(sketchFilter);
        sketchFilter.a(edgeFilter);
        // The cast selects the overload of a that takes project.android.imageprocessing.d.b_2.
        edgeFilter.a((project.android.imageprocessing.d.b_2) sketchSource);
        sketchSource.a(this);

        b(inputFilter);
        a(sketchFilter);
        a(edgeFilter);
        c(sketchSource);
    }

    @Override
    public void a(String key, float value) {
        if (key.equals(FilterParams.FUZINESS)) {
            strength = value;
            edgeFilter.a(key, value);
        } else if (key.equals(FilterParams.CONTRAST)) {
            sketchFilter.a(key, value);
        } else if (key.equals(FilterParams.BRIGHTNESS)) {
            sketchFilter.a(key, value);
        }
    }

    @Override
    public float a(String key) {
        if (key.equals(FilterParams.FUZINESS)) {
            return strength;
        } else if (key.equals(FilterParams.CONTRAST)) {
            return sketchFilter.a(key);
        } else if (key.equals(FilterParams.BRIGHTNESS)) {
            return sketchFilter.a(key);
        }
        // Unhandled keys read as 0, which matches the setter ignoring them.
        return 0;
    }
}
