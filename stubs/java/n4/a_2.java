package n4;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Crashlytics' internal deferred analytics proxy: a is the event logger, b the
 * breadcrumb receiver, and c the breadcrumb handlers queued before the receiver exists.
 */
public final class a_2 {
    public p4.c a;

    public d.w_2 b;

    public final List<q4.a_2> c = new ArrayList<>();
}
