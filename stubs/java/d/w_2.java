package d;

import java.util.ArrayList;

/**
 * Stand-in for Crashlytics' internal breadcrumb analytics event receiver: keeps the breadcrumb
 * handlers registered with it.
 */
public final class w_2 {
    public final ArrayList<q4.a_2> handlers = new ArrayList<>();

    /** registerBreadcrumbHandler(handler) */
    public void c(q4.a_2 handler) {
        handlers.add(handler);
    }
}
