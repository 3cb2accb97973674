/*
 * Wraps an input connection so that committed keyboard content is first offered to a
 * CallbackDispatcher. The content reaches the wrapped connection only when the dispatcher returns
 * false. Passing false to the superclass keeps the target fixed for the wrapper's lifetime.
 */
package ixvenix;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import ixvenix.OnCommitContentListener;

public final class ContentCommitWrapper extends InputConnectionWrapper {

    public final OnCommitContentListener callback;

    public ContentCommitWrapper(InputConnection target, CallbackDispatcher callback) {
        super(target, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // info is null for a null platform object or below API 25.
        CommitContentInfo info = inputContentInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1
                ? null
                : new CommitContentInfo(new CommitContentInfo.ApiContentInfo(inputContentInfo));
        if (callback.commitInputContent(info, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
