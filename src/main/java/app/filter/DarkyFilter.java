/*
 * Menu entry "darky", which builds a SketchFilter and offers three rows: fuzziness, contrast and
 * brightness. The stored instance is returned by getFilter from then on.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.effect.FilterParams;
import app.filter.sketch.SketchFilter;
import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a_2;

public class DarkyFilter extends FilterItem{
	private static String filterName = "darky";
	public DarkyFilter(Context context) {
		this.name = filterName;
		this.iconRes = R.drawable.icon_darky;
	}
	@Override
	public a_2 createFilter(Context context) {
		this.filter = new SketchFilter(context);
		return filter;
	}
	@Override
	public void addControls(LinearLayout container,Activity activity) {
		// Rows go after any views already in the container. The filter field must be set before
		// this runs, since buildSeekRow reads it for each key.
		container.addView(super.buildSeekRow(FilterParams.FUZINESS,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.CONTRAST,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.BRIGHTNESS,activity,filter), container.getChildCount());

	}
}
