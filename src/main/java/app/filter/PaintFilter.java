/*
 * Menu entry "paint", which builds a K6PaintFilter and offers four rows. The stored instance is
 * what getFilter returns after the first call.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.effect.FilterParams;
import app.filter.k6paint.K6PaintFilter;
import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a_2;

public class PaintFilter extends FilterItem {
	private static String filterName = "paint";
	public PaintFilter(Context context) {
		this.name = filterName;
		this.iconRes=R.drawable.icon_paint;
	}
	@Override
	public a_2 createFilter(Context context) {
		this.filter = new K6PaintFilter(context);
		return filter;
	}

	@Override
	public void addControls(LinearLayout container,Activity activity) {
		// The rows are built from the stored filter, so getFilter has to come first. They go after
		// the container's current children, in the listed order.
		container.addView(super.buildSeekRow(FilterParams.FUZINESS,activity,filter),container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.CONTRAST,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.BRIGHTNESS,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.SATURATION,activity,filter), container.getChildCount());

	}
}
