/*
 * Preset named sven, with its own icon, that creates an AviatorFilter. Unlike most presets here,
 * it adds a HUE row between FUZINESS and BRIGHTNESS.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.effect.FilterParams;
import app.filter.aviator.AviatorFilter;
import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a_2;

public class SvenPreset extends FilterItem {
    private static String presetName = "sven";

    public SvenPreset(Context ctx) {
        this.name = presetName;
        this.iconRes = R.drawable.icon_sven;
    }

    @Override
    public a_2 createFilter(Context context) {
        // Kept in filter so the three rows built in addControls control this same instance.
        filter = new AviatorFilter(context);
        return filter;
    }

    @Override
    public void addControls(LinearLayout container, Activity activity) {
        // Each row goes at the end of the container, in the order listed.
        container.addView(super.buildSeekRow(FilterParams.FUZINESS,activity,filter), container.getChildCount());
        container.addView(super.buildSeekRow(FilterParams.HUE,activity,filter), container.getChildCount());
        container.addView(super.buildSeekRow(FilterParams.BRIGHTNESS,activity,filter), container.getChildCount());
    }
}
