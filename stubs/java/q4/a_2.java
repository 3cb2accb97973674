package q4;

/**
 * Stand-in for Crashlytics' BreadcrumbHandler: the app only queues and hands these on.
 */
public interface a_2 {
}
