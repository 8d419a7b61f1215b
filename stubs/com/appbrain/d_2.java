// Stand-in for com.appbrain.d_2, the AppBrain ad SDK's start-up call, a service that is not
// rebuilt here. It loads nothing.
package com.appbrain;

import android.content.Context;

public final class d_2 {

    private d_2() {
    }

    public static void a(Context context) {
    }
}
