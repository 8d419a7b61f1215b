/*
 * Menu entry "hatch", which builds a RetroHatchFilter and gives it four seek rows. createFilter
 * stores the instance, so repeated getFilter calls return the same filter.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.effect.FilterParams;
import app.filter.retrohatch.RetroHatchFilter;
import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a_2;

public class HatchFilter extends FilterItem{
	private static String filterName="hatch";
	public HatchFilter(Context context) {
		this.name=filterName;
		this.iconRes=R.drawable.icon_hatch;
	}
	@Override
	public a_2 createFilter(Context context) {
		this.filter = new RetroHatchFilter(context);
		return filter;
	}
	@Override
	public void addControls(LinearLayout container,Activity activity) {
		// The stored filter must exist before this runs. The rows are appended after any existing
		// children, with fuzziness first and saturation last.
		container.addView(super.buildSeekRow(FilterParams.FUZINESS,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.CONTRAST,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.BRIGHTNESS,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.SATURATION,activity,filter), container.getChildCount());
	}

}
