/*
 * Menu entry "barack", which builds a GradientFilter and offers fuzziness, hue and brightness
 * rows. createFilter keeps the instance, so getFilter reuses it on later calls.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.effect.FilterParams;
import app.filter.grad.GradientFilter;
import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a_2;

public class BarackFilter extends FilterItem {
	private static String filterName = "barack";
	public BarackFilter(Context context) {
		this.name = filterName;
		this.iconRes=R.drawable.icon_barack;
	}
	@Override
	public a_2 createFilter(Context context) {
		this.filter=new GradientFilter(context);
		return filter;
	}
	@Override
	public void addControls(LinearLayout container,Activity activity) {
		container.addView(super.buildSeekRow(FilterParams.FUZINESS,activity,filter),container.getChildCount());
		// The hue row runs 0 to 62 and the two rows around it run 0 to 20, so this row moves in
		// much finer steps.
		container.addView(super.buildSeekRow(FilterParams.HUE,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.BRIGHTNESS,activity,filter), container.getChildCount());
	}
}
