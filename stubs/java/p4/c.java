/*
 * Keeps the given logger and unit, unchecked.
 */
package p4;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Crashlytics' internal blocking analytics event logger: wraps the logger it is given
 * together with the time unit of its wait.
 */
public final class c {
    public final p1.q_2 logger;

    public final TimeUnit unit;

    public c(p1.q_2 logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }
}
