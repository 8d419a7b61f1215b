/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): a group of
 * filters. Frames from outside go in at the initial filters; frames from the terminal filter go
 * out to the group's targets.
 */
package project.android.imageprocessing.a;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends a_2 {
    private final List<a_2> initialFilters = new ArrayList<a_2>();
    private final List<a_2> terminalFilters = new ArrayList<a_2>();
    private final List<a_2> filters = new ArrayList<a_2>();

    /** Registers an initial filter. */
    public void b(a_2 filter) {
        initialFilters.add(filter);
        filters.add(filter);
    }

    /** Registers a member filter. */
    public void a(a_2 filter) {
        filters.add(filter);
    }

    /** Registers the terminal filter. */
    public void c(a_2 filter) {
        terminalFilters.add(filter);
        filters.add(filter);
    }

    @Override
    public void a(int texture, project.android.imageprocessing.c.b_2 source, boolean newData) {
        if (terminalFilters.contains(source)) {
            a(source.k(), source.l());
            for (project.android.imageprocessing.d.b_2 target : getTargets()) {
                target.a(texture, this, newData);
            }
        } else {
            for (a_2 filter : initialFilters) {
                filter.a(texture, source, newData);
            }
        }
    }

    @Override
    public void a() {
        for (a_2 filter : filters) {
            filter.a();
        }
    }
}
