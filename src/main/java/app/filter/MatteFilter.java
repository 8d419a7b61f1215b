/*
 * Menu entry "matte", which builds a RetroMatteFilter and offers four seek rows. createFilter
 * assigns the shared field, so getFilter returns the same filter on later calls.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.effect.FilterParams;
import app.filter.retromatte.RetroMatteFilter;
import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a_2;

public class MatteFilter extends FilterItem{
	private static String filterName = "matte";
	public MatteFilter(Context context){
		this.name=filterName;
		this.iconRes=R.drawable.icon_matte;
	}
	@Override
	public a_2 createFilter(Context context) {
		this.filter = new RetroMatteFilter(context);
		return filter;
	}
	@Override
	public void addControls(LinearLayout container,Activity activity) {
		// The four rows share the one stored filter, so moving any bar changes that same object.
		// getFilter must have set it before this runs.
		container.addView(super.buildSeekRow(FilterParams.FUZINESS,activity,filter),container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.CONTRAST,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.BRIGHTNESS,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.SATURATION,activity,filter), container.getChildCount());
	}
}
