/*
 * Menu entry "pencil", which builds a K6SketchFilter and offers three rows: fuzziness, contrast
 * and brightness. createFilter stores it for reuse by getFilter.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.effect.FilterParams;
import app.filter.k6sketch.K6SketchFilter;
import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a_2;

public class PencilFilter extends FilterItem{
	private static String filterName = "pencil";
	public PencilFilter(Context context) {
		this.name = filterName;
		this.iconRes=R.drawable.icon_pencil;
	}
	@Override
	public a_2 createFilter(Context context) {
		this.filter=new K6SketchFilter(context);
		return filter;
	}
	@Override
	public void addControls(LinearLayout container,Activity activity) {
		// The filter field is read here, so it must already be set. The rows are appended one
		// after another at the end of the container.
		container.addView(super.buildSeekRow(FilterParams.FUZINESS,activity,filter),container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.CONTRAST,activity,filter), container.getChildCount());
		container.addView(super.buildSeekRow(FilterParams.BRIGHTNESS,activity,filter), container.getChildCount());
	}
}
