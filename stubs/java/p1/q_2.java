/*
 * Keeps the given id and target, unchecked.
 */
package p1;

/**
 * Stand-in for a shrinker-merged class: id selects the role (6 = Crashlytics-origin analytics
 * event logger) and target is the object that role works on (the AnalyticsConnector).
 */
public final class q_2 {
    public final int id;

    public final Object target;

    public q_2(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
