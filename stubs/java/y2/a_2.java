package y2;

/**
 * Stand-in for Play services' Continuation (com.google.android.gms.tasks.Continuation): turns a
 * finished task into a result.
 */
public interface a_2 {
    Object g(h_2 task) throws Exception;
}
