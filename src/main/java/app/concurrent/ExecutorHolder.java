/*
 * Extends the AndroidX default task executor with a shared lock object and a four-thread worker
 * pool.
 */
package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder extends androidx.arch.core.executor.DefaultTaskExecutor {
    public final Object lock = new Object();
    /**
     * At most four tasks run at once; further submissions wait in the pool's queue until a thread
     * frees.
     */
    public final ExecutorService IO_EXECUTOR =
            Executors.newFixedThreadPool(4, new WorkerThreadFactory());
}
