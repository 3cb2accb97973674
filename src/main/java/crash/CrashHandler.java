/*
 * Handles uncaught exceptions by recording the crash and then passing it on. Logging, appending to
 * the file and the hand-off run in that order, and the finally block makes the hand-off happen
 * even when recording fails.
 */
package crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception to files/crash.txt and the log, then hands it to the previous
 * default handler, which normally ends the process.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";

    private final Context app;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context app, Thread.UncaughtExceptionHandler previous) {
        this.app = app;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            // A new SimpleDateFormat is made for each crash, because the class is not thread-safe
            // and a crash can come from any thread; Locale.US keeps the digits ASCII.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            // This is logged before the file is opened, so the log holds the crash even if the
            // write fails.
            Log.e(TAG, "Uncaught exception in thread " + thread.getName(), throwable);
            // Appends, so earlier crashes stay in the file.
            try (PrintWriter out = new PrintWriter(new FileWriter(new File(app.getFilesDir(), "crash.txt"), true))) {
                out.println("=== " + time + " thread " + thread.getName());
                throwable.printStackTrace(out);
            }
        } catch (IOException | RuntimeException e) {
            // A failed report must not hide the original crash.
            Log.e(TAG, "Cannot write crash report", e);
        } finally {
            // With no previous handler, the exception goes no further once this method returns.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
