/*
 * Menu entry "brush", which builds a HighLutFilter and gives it four seek rows. createFilter saves
 * the instance in the shared field, so getFilter builds it only once.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.effect.FilterParams;
import app.filter.highlut.HighLutFilter;
import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a_2;

public class BrushFilter extends FilterItem {
	private static String filterName = "brush";
	public BrushFilter(Context context) {
		this.name = filterName;
		this.iconRes = R.drawable.icon_brush;
	}
	@Override
	public a_2 createFilter(Context context) {
		this.filter = new HighLutFilter(context);
		return filter;
	}
	@Override
	public void addControls(LinearLayout container, Activity activity) {
		// The rows are built from the field set in createFilter, so with no earlier getFilter call
		// a null filter reaches buildSeekRow. The four rows are appended in the order listed.
		container.addView(super.buildSeekRow(FilterParams.FUZINESS,activity,filter),container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.CONTRAST,activity,filter),container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.BRIGHTNESS,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.SATURATION,activity,filter), container.getChildCount());

	}
}
