// A plain stand-in for com.startapp.android.publish.k.m, the StartApp ad SDK's logger, which is
// not rebuilt here. It drops every message.
package com.startapp.android.publish.k;

public class m {

    /**
     * Logs message under tag at level, an android.util.Log priority (3 is DEBUG). Does nothing
     * here.
     */
    public static void a(String tag, int level, String message) {
    }
}
