/*
 * Menu entry "ama", which builds an AmatorkaFilterGroup and offers four seek rows for it.
 * createFilter stores the group in the inherited field, so getFilter hands back that same instance
 * on later calls.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.effect.FilterParams;
import app.filter.presets.AmatorkaFilterGroup;
import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a_2;

public class AmaFilter extends FilterItem{
	private static String filterName="ama";
	public AmaFilter(Context context){
		this.name=filterName;
		this.iconRes=R.drawable.icon_ama;
	}
	@Override
	public a_2 createFilter(Context context) {
		this.filter=new AmatorkaFilterGroup(context);
		return filter;
	}
	@Override
	public void addControls(LinearLayout container,Activity activity) {
		// addControls reads the stored filter, so getFilter must have run first. Each row is
		// appended after the container's existing children, in the order written here.
		container.addView(super.buildSeekRow(FilterParams.FUZINESS,activity,filter),container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.CONTRAST,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.BRIGHTNESS,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.SATURATION,activity,filter), container.getChildCount());
	}
}
