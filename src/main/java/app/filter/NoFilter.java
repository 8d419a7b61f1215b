/*
 * Entry used to clear the selection. createFilter returns a new d_2 on every call without storing
 * it, so the filter field stays null and each getFilter call builds a fresh one. addControls adds
 * no rows.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a.d_2;
import project.android.imageprocessing.a.a_2;

public class NoFilter extends FilterItem{
	 private static String filterName="no filter";
	 public NoFilter() {
		 this.name=filterName;
		 this.iconRes=R.drawable.colors3;
	 }
	 @Override
	 public a_2 createFilter(Context context) {
		return new d_2();
	}
	 @Override
	 public void addControls(LinearLayout container,Activity activity) {
	
	 }

}
