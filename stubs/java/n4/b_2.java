/*
 * Holds two mutable public fields, nothing else.
 */
package n4;

import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;

/**
 * Stand-in for Crashlytics' CrashlyticsAnalyticsListener, which firebase-crashlytics keeps
 * package-private: a receives Crashlytics-origin events, b receives breadcrumb events.
 */
public final class b_2 {
    public p4.c a;

    public BreadcrumbAnalyticsEventReceiver b;
}
