package k4;

/**
 * Stand-in for Firebase's AnalyticsConnector.AnalyticsConnectorHandle: the app only checks it for
 * null.
 */
public interface b_2 {
}
