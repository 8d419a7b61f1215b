/*
 * Records one ad display: its placement, its tag (null is stored as "") and the time in
 * milliseconds when the object was created, which is the only key used for ordering.
 */
package com.startapp.android.publish.model.session;

import com.startapp.android.publish.model.b_2.a_2;

/**
 * Event that occurred on ad display.
 */
public class AdDisplayEvent implements Comparable<Object>{
	private long				displayTime	= System.currentTimeMillis();
	private a_2				placement;
	private String				adTag;

	@Override
	public int compareTo(Object another) {
		// Throws ClassCastException if given anything other than an AdDisplayEvent.
		AdDisplayEvent other = (AdDisplayEvent) another;
		return compareByTime(other);
	}
	
	public AdDisplayEvent(a_2 placement, String adTag) {
		super();
		this.placement = placement;
		this.adTag = (adTag == null) ? "" : adTag; 
	}
	
	public a_2 getPlacement() {
		return placement;
	}

	public String getAdTag() {
		return adTag;
	}

	public int compareByTime(AdDisplayEvent other) {
		// Returns only the sign of the difference instead of casting the long to int, e.g. 1000
		// minus 1005 gives -1.
		long res = this.displayTime - other.displayTime;
        return (res > 0) ? 1 : ((res == 0) ? 0 : -1);
	}

	@Override
	public String toString() {
		return "AdDisplayEvent [displayTime=" + displayTime + ", placement="
				+ placement + ", adTag=" + adTag + "]";
	}
}
