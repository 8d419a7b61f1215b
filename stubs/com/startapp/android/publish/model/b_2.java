// A plain stand-in for com.startapp.android.publish.model.b_2 of the StartApp ad SDK, which is not
// rebuilt here. Only its nested ad placement type a_2 is used.
package com.startapp.android.publish.model;

public class b_2 {

    /**
     * An ad placement. SessionManager only keys its per-placement lists by it, so it has no
     * members of its own and compares by identity.
     */
    public static class a_2 {
    }
}
