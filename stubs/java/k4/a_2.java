package k4;

/**
 * Stand-in for Firebase's AnalyticsConnector (com.google.firebase.analytics.connector
 * .AnalyticsConnector): only registerAnalyticsConnectorListener.
 */
public interface a_2 {
    /**
     * Registers listener for events of the given origin. Gives null when a listener is already
     * registered for it.
     */
    b_2 c(String origin, n4.b_2 listener);
}
