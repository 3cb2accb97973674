/*
 * A one-method callback that editors call with committed input content, the IME's flags and its
 * extra options.
 */
package ixvenix;

import android.os.Bundle;

/**
 * Receives content that an IME commits (the role of InputConnectionCompat.OnCommitContentListener,
 * with CommitContentInfo in place of InputContentInfoCompat). Returns true when the content was
 * taken.
 */
public interface OnCommitContentListener {
    boolean commitInputContent(CommitContentInfo content, int flags, Bundle opts);
}
