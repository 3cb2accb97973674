/*
 * Supplies the threads for a pool, giving each one a name with a sequence number.
 */
package app.concurrent;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the threads of ExecutorHolder's disk-IO pool, named arch_disk_io_0, arch_disk_io_1, ...
 * in the order they are created.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    /**
     * Atomic, so newThread calls from several threads still get distinct numbers, counting from 0.
     */
    private final AtomicInteger threadId = new AtomicInteger(0);

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // Locale.ROOT keeps the number in ASCII digits whatever the device locale is.
        thread.setName(String.format(Locale.ROOT, "arch_disk_io_%d", threadId.getAndIncrement()));
        return thread;
    }
}
