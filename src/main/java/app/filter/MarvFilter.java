/*
 * Menu entry "marv", which builds a SineFilter and offers fuzziness, contrast and brightness rows.
 * The instance is stored for getFilter to reuse.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.effect.FilterParams;
import app.filter.sine.SineFilter;
import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a_2;

public class MarvFilter extends FilterItem {
	private static String filterName = "marv";
	public MarvFilter(Context context) {
		this.name = filterName;
		this.iconRes=R.drawable.icon_marv;
	}
	@Override
	public a_2 createFilter(Context context) {
		this.filter=new SineFilter(context);
		return filter;
	}
	@Override
	public void addControls(LinearLayout container,Activity activity) {
		// Relies on the filter field set by createFilter. The rows are appended in the order
		// shown, after any views already there.
		container.addView(super.buildSeekRow(FilterParams.FUZINESS,activity,filter),container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.CONTRAST,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.BRIGHTNESS,activity,filter), container.getChildCount());

	}
}
