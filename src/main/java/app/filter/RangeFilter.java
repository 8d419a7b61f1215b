/*
 * Menu entry "range", which builds a CottonCandyFilterGroup and offers four seek rows.
 * createFilter saves the group in the shared field, so getFilter builds it only once.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.effect.FilterParams;
import app.filter.presets.CottonCandyFilterGroup;
import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a_2;

public class RangeFilter extends FilterItem{
	private static String filterName = "range";
	public RangeFilter(Context context){
		this.name=filterName;
		this.iconRes=R.drawable.icon_mono;
	}
	@Override
	public a_2 createFilter(Context context) {
		this.filter=new CottonCandyFilterGroup(context);
		return filter;
	}
	@Override
	public void addControls(LinearLayout container,Activity activity) {
		// All four rows edit the one stored group, so getFilter must have run before this. Rows
		// land after any children already in the container.
		container.addView(super.buildSeekRow(FilterParams.FUZINESS,activity,filter),container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.CONTRAST,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.BRIGHTNESS,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.SATURATION,activity,filter), container.getChildCount());
	}
	
	
}
