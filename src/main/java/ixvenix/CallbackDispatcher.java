/*
 * Bundles four unrelated callbacks into one class, so what callback holds depends on which
 * interface method runs. commitInputContent treats it as the View that receives keyboard content.
 * handle treats it as the object cast to n4.a_2, whose fields it fills. then treats it as a
 * TaskCompletionSource that mirrors another task. onActivityResult treats it as a MainActivity or
 * a SettingActivity, picked by classId. Each method casts callback without checking, so a
 * mismatched object fails with ClassCastException at the cast. ContentCommitWrapper forwards
 * commitContent from an input connection into commitInputContent.
 */
package ixvenix;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kr.ralnevio.app.znpasswordmanager.ui.MainActivity;
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity;

import ixvenix.OnCommitContentListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import p1.q_2;

public final class CallbackDispatcher implements OnCommitContentListener, Deferred.DeferredHandler, Continuation, ActivityResultCallback<ActivityResult> {

    /**
     * Target of every callback; its runtime type must match the interface method that will be
     * invoked.
     */
    public final Object callback;

    /**
     * Read only by onActivityResult: 4 selects the MainActivity branch, and any other value
     * selects the SettingActivity branch.
     */
    public final int classId;

    public CallbackDispatcher(int classId, Object callback) {
        this.classId = classId;
        this.callback = callback;
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat and offers it to the
     * View in callback. Returns true only when performReceiveContent hands back null, meaning the
     * view consumed all of the content; ContentCommitWrapper then skips the wrapped connection.
     */
    public final boolean commitInputContent(CommitContentInfo content, int flags, Bundle opts) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.N_MR1) {
            // On API 25+ with the read-permission flag set, that permission for the content is
            // requested first.
            // If that request fails, the content is refused with false.
            if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    content.impl.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                InputContentInfo infoApiObject = (InputContentInfo) content.impl.getInfoObject();
                // The caller's Bundle is copied rather than modified, so the extra added below
                // never shows up in the opts the wrapper later passes to the wrapped connection.
                if (opts == null) {
                    opts = new Bundle();
                } else {
                    opts = new Bundle(opts);
                }
                // Receivers can read the platform InputContentInfo back out of the extras under
                // this key.
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", infoApiObject);
            }
        }
        // The clip holds a single item, the content URI, labelled with the content's
        // ClipDescription.
        ClipData clip = new ClipData(content.impl.getDescription(), new ClipData.Item(content.impl.getContentUri()));
        ContentInfoCompat.Builder builder;
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        } else {
            builder = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        }
        builder.setLinkUri(content.impl.getLinkUri());
        builder.setExtras(opts);
        return ViewCompat.performReceiveContent((View) this.callback, builder.build()) == null;
    }

    /**
     * Runs once the provider is available. Registers a listener under the "clx" origin, retrying
     * under "crash" when that returns null. On success it wires a breadcrumb receiver and a timed
     * logger into both the listener and the proxy held in callback.
     */
    @Override
    public final void handle(Provider provider) {
        n4.a_2 proxy = (n4.a_2) this.callback;
        proxy.getClass();
        Logger logger = Logger.getLogger();
        logger.d("AnalyticsConnector now available.");
        k4.a_2 connector = (k4.a_2) provider.get();
        q_2 analyticsLogger = new q_2(6, connector);
        n4.b_2 listener = new n4.b_2();
        k4.b_2 handle = connector.c("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            // Registration counts as failed only when both origins return a null handle.
            handle = connector.c("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        if (handle != null) {
            logger.d("Registered Firebase Analytics listener.");
            BreadcrumbAnalyticsEventReceiver receiver = new BreadcrumbAnalyticsEventReceiver();
            // Wraps the q_2 logger built from the connector, with milliseconds as its time unit.
            p4.c timedLogger = new p4.c(analyticsLogger, TimeUnit.MILLISECONDS);
            // Under the proxy's lock, every handler already queued in proxy.c is registered with
            // the new receiver before the receiver and logger are assigned to the proxy, so
            // handlers queued earlier are carried over.
            synchronized (proxy) {
                for (BreadcrumbHandler pending : proxy.c) {
                    receiver.registerBreadcrumbHandler(pending);
                }
                listener.b = receiver;
                listener.a = timedLogger;
                proxy.b = receiver;
                proxy.a = timedLogger;
            }
        } else {
            // Nothing is assigned on this path, so the listener and proxy keep whatever receiver
            // and logger they had.
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    /**
     * Continuation that copies the finished task's outcome into the TaskCompletionSource in
     * callback: its result on success, its exception otherwise. The return value is always null.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) this.callback;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            // A null exception throws NullPointerException here instead of being forwarded to
            // source.setException.
            Exception e = task.getException();
            Objects.requireNonNull(e);
            source.setException(e);
        }
        return null;
    }

    /**
     * Result handler whose target activity is chosen by classId.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (classId) {
            case 4:
                {
                    MainActivity activity = (MainActivity) callback;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Any result other than RESULT_OK leaves the list unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        activity.refreshAll();
                    }
                    return;
                }
            default:
                {
                    Activity activity = (SettingActivity) callback;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    logging.Logger.log("changePasswordResult " + result);
                    // The result is logged for every code; only RESULT_OK is copied into
                    // SettingActivity's own result, so its caller also sees success while other
                    // codes leave that result untouched.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        activity.setResult(Activity.RESULT_OK);
                    }
                    return;
                }
        }
    }
}
