/*
 * Preset that supplies a new d_2 as its filter and adds no seek rows to the container.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import project.android.imageprocessing.a.a.d_2;
import project.android.imageprocessing.a.a_2;

public class NonePreset extends FilterItem {
    
    @Override
    public a_2 createFilter(Context context) {
        filter = new d_2();
        return filter;
    }

    @Override
    public void addControls(LinearLayout container, Activity activity) {
    }

}
