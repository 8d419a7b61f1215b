/*
 * Preset named sketchy, with its own icon, that builds a SketchFilter. It supplies rows for
 * FUZINESS, CONTRAST, BRIGHTNESS and SATURATION.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.effect.FilterParams;
import app.filter.sketch2.SketchFilter;
import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a_2;

public class SketchyPreset extends FilterItem {
    private static String presetName = "sketchy";

    public SketchyPreset(Context ctx) {
        this.name = presetName;
        this.iconRes = R.drawable.icon_sketch;
    }

    @Override
    public a_2 createFilter(Context context) {
        // A new filter is made on each call and stored in filter, which is the instance that
        // addControls passes to every seek row.
        filter = new SketchFilter(context);
        return filter;
    }

    @Override
    public void addControls(LinearLayout container, Activity activity) {
        // Appending at the current child count keeps the rows in the order they are added.
        container.addView(super.buildSeekRow(FilterParams.FUZINESS,activity,filter), container.getChildCount());
        container.addView(super.buildSeekRow(FilterParams.CONTRAST,activity,filter), container.getChildCount());
        container.addView(super.buildSeekRow(FilterParams.BRIGHTNESS,activity,filter), container.getChildCount());
        container.addView(super.buildSeekRow(FilterParams.SATURATION,activity,filter), container.getChildCount());
    }

}
