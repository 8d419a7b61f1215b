/*
 * Keeps a session's ad display events in one shared instance, created when the class loads and
 * returned by getInstance. addEvent files each event three ways: in the full list, in a list per
 * placement and in a list per tag. Each insert goes at index 0, so every list runs newest first.
 * The getters return these live lists, and return null for a placement or tag that has no events
 * yet.
 */
package com.startapp.android.publish.model.session;

import com.startapp.android.publish.k.m;
import com.startapp.android.publish.model.b_2.a_2;
import com.startapp.android.publish.model.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages events that occurred during session.
 */
public class SessionManager {
	
	private static SessionManager instance = new SessionManager();
	public static SessionManager getInstance() {
		return instance;
	}
	private List<AdDisplayEvent> events;
	private Map<a_2, List<AdDisplayEvent>> eventsByPlacement ;
	private Map<String, List<AdDisplayEvent>> eventsByTag;
	private String currentAdTag;
	private long sessionTime;
	private j.a_2 sessionType;
	
	public String getCurrentAdTag() {
		return currentAdTag;
	}

	public long getSessionTime() {
		return sessionTime;
	}

	public j.a_2 getSessionType() {
		return sessionType;
	}

	public SessionManager(){
		events = new ArrayList<AdDisplayEvent>();
		eventsByPlacement = new HashMap<a_2, List<AdDisplayEvent>>();
		eventsByTag = new HashMap<String, List<AdDisplayEvent>>();
		currentAdTag = "";
		sessionTime = 0;
		sessionType = j.a_2.LAUNCH;
	}

	public List<AdDisplayEvent> getEvents() {
		return events;
	}

	public List<AdDisplayEvent> getEventsByPlacement(a_2 placement) {
		return eventsByPlacement.get(placement);
	}
	
	public List<AdDisplayEvent> getEventsByTag(String tag) {
		return eventsByTag.get(tag);
	}
	
	/**
	 * The tag key is never null, since AdDisplayEvent stores a null tag as ""; a null placement is
	 * still a valid HashMap key.
	 */
	public synchronized void addEvent(AdDisplayEvent event) {
		m.a("SessionManager", 3, "Adding new "+event);
		events.add(0,event);
		List<AdDisplayEvent> pEvents = eventsByPlacement.get(event.getPlacement());
		// The first event for a placement creates its list, so later lookups for that placement
		// return the list instead of null.
		if(pEvents == null){
			pEvents = new ArrayList<AdDisplayEvent>();
			eventsByPlacement.put(event.getPlacement(), pEvents);
		}
		pEvents.add(0,event);
		List<AdDisplayEvent> tEvents = eventsByTag.get(event.getAdTag());
		if(tEvents == null){
			tEvents = new ArrayList<AdDisplayEvent>();
			eventsByTag.put(event.getAdTag(), tEvents);
		}
		tEvents.add(0,event);
	}

	public int getEventCount() {
		return events.size();
	}
}
