package n4;

import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the state of Crashlytics' AnalyticsDeferredProxy, whose fields are private in
 * firebase-crashlytics: a is the event logger, b the breadcrumb receiver, and c the breadcrumb
 * handlers queued before the receiver exists.
 */
public final class a_2 {
    public p4.c a;

    public BreadcrumbAnalyticsEventReceiver b;

    public final List<BreadcrumbHandler> c = new ArrayList<>();
}
