// Stand-in for com.appbrain.g_2, the AppBrain ad SDK's interstitial builder, a service that is not
// rebuilt here. It shows nothing.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

/**
 * Used as g_2.a().a(a_2.e).a(activity).a((Context) activity). The last call returns whether an ad
 * was shown; this stand-in never shows one, so it returns false and the caller's default back
 * handling runs.
 */
public final class g_2 {

    private g_2() {
    }

    public static g_2 a() {
        return new g_2();
    }

    public g_2 a(a_2 placement) {
        return this;
    }

    public g_2 a(Activity activity) {
        return this;
    }

    public boolean a(Context context) {
        return false;
    }
}
