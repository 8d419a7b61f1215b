// A plain stand-in for com.startapp.android.publish.model.j of the StartApp ad SDK, which is not
// rebuilt here. Only its nested session type a_2 is used.
package com.startapp.android.publish.model;

public class j {

    /** The type of an ad session; a session starts as LAUNCH. */
    public enum a_2 {
        LAUNCH
    }
}
