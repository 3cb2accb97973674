package y2;

/**
 * Stand-in for Play services' TaskCompletionSource (com.google.android.gms.tasks
 * .TaskCompletionSource): keeps the outcome that it is given.
 */
public class i_2 {
    public Object result;

    public Exception exception;

    /** setException(e) */
    public void a(Exception e) {
        exception = e;
    }

    /** setResult(value) */
    public void b(Object value) {
        result = value;
    }
}
