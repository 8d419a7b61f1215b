// Stand-in for com.startapp.android.publish.g_2 of the StartApp ad SDK, a service that is not
// rebuilt here. It loads nothing and shows nothing.
package com.startapp.android.publish;

import android.content.Context;

/**
 * ImageviewActivity calls n() from onPause and m() from onResume. Both do nothing here.
 */
public class g_2 {

    public g_2(Context context) {
    }

    public void n() {
    }

    public void m() {
    }
}
