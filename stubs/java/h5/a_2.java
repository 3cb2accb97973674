package h5;

/**
 * Stand-in for Firebase's Deferred (com.google.firebase.inject.Deferred): only the nested handler
 * type that the app implements.
 */
public interface a_2 {

    /**
     * Stand-in for Deferred.DeferredHandler: told once the deferred value can be had.
     */
    interface a_3 {
        void c(b_2 provider);
    }
}
