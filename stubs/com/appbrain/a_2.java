// Stand-in for com.appbrain.a_2 of the AppBrain ad SDK, a service that is not rebuilt here. It
// only provides the placement value e that g_2.a(a_2) takes.
package com.appbrain;

public final class a_2 {

    public static final a_2 e = new a_2();

    private a_2() {
    }
}
