package y2;

/**
 * Stand-in for Play services' Task (com.google.android.gms.tasks.Task): only the three queries the
 * app makes of a finished task.
 */
public abstract class h_2 {

    /** isSuccessful(): the task finished with a result. */
    public abstract boolean k();

    /** getResult(): the result of a successful task. */
    public abstract Object h();

    /** getException(): what a failed task failed with. */
    public abstract Exception g();
}
