/*
 * Menu entry "lux", which builds an AiryFilter and offers four rows. createFilter keeps the
 * result, so getFilter builds it only on the first call.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.effect.FilterParams;
import app.filter.airy.AiryFilter;
import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a_2;

public class LuxFilter extends FilterItem{
	private static String filterName = "lux";
	public LuxFilter(Context context) {
		this.name = filterName;
		this.iconRes = R.drawable.icon_toon2;
	}	
	@Override
	public a_2 createFilter(Context context){
		this.filter = new AiryFilter(context); 
		return filter;
	}
	@Override
	public void addControls(LinearLayout container,Activity activity){
		// Each buildSeekRow call gets the same stored filter. If getFilter has not run yet, that
		// filter is null and building the first row fails.
		container.addView(super.buildSeekRow(FilterParams.FUZINESS,activity,filter),container.getChildCount());		
		container.addView(super.buildSeekRow(FilterParams.CONTRAST,activity,filter),container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.BRIGHTNESS,activity,filter), container.getChildCount());	
		container.addView(super.buildSeekRow(FilterParams.SATURATION,activity,filter), container.getChildCount());
	}
}
