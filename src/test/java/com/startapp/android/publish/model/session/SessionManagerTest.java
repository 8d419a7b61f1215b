/*
 * Checks SessionManager's event lists. Two events share one b_2.a_2 instance and the tag "menu",
 * and one uses another instance with a null tag. Each list comes back newest first: all events,
 * the events of one b_2.a_2 instance and the events of one tag. An instance or a tag with no
 * events gives null, not an empty list.
 */
package com.startapp.android.publish.model.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.startapp.android.publish.model.b_2;

import java.util.Arrays;
import org.junit.Test;

public class SessionManagerTest {

    @Test
    public void addedEventsComeBackNewestFirstOverallByPlacementAndByTag() {
        SessionManager manager = new SessionManager();
        b_2.a_2 banner = new b_2.a_2();
        b_2.a_2 fullScreen = new b_2.a_2();
        AdDisplayEvent first = new AdDisplayEvent(banner, "menu");
        AdDisplayEvent second = new AdDisplayEvent(fullScreen, null);
        AdDisplayEvent third = new AdDisplayEvent(banner, "menu");

        manager.addEvent(first);
        manager.addEvent(second);
        manager.addEvent(third);

        assertEquals(3, manager.getEventCount());
        assertEquals(Arrays.asList(third, second, first), manager.getEvents());
        assertEquals(Arrays.asList(third, first), manager.getEventsByPlacement(banner));
        assertEquals(Arrays.asList(second), manager.getEventsByPlacement(fullScreen));
        assertEquals(Arrays.asList(third, first), manager.getEventsByTag("menu"));
        // A null tag is filed under "".
        assertEquals(Arrays.asList(second), manager.getEventsByTag(""));
        assertNull(manager.getEventsByPlacement(new b_2.a_2()));
        assertNull(manager.getEventsByTag("other"));
    }
}
