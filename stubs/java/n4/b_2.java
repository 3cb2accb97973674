package n4;

/**
 * Stand-in for Crashlytics' internal analytics listener: a receives Crashlytics-origin events, b
 * receives breadcrumb events.
 */
public final class b_2 {
    public p4.c a;

    public d.w_2 b;
}
