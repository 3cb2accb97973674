/*
 * Keeps the suspended state of EntryActivity.prepareStartup across its suspension points and
 * re-enters that method when resumed.
 */
package app.handlers;

import app.util.LegacyPrefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kr.ralnevio.app.znpasswordmanager.ui.EntryActivity;

@DebugMetadata(
  c = "kr.ralnevio.app.znpasswordmanager.ui.EntryActivity",
  f = "EntryActivity.kt",
  l = {77, 81, 82, 83, 85},
  m = "migrationPrefToDataStore"
)
public final class MigrationContinuation extends ContinuationImpl {
  // prefs and ownerActivity keep values the method still needs after it resumes; result holds the
  // resumed value, and label holds the step to continue from.
  public LegacyPrefs prefs;
  public EntryActivity ownerActivity;
  public Object result;
  public final EntryActivity activity;
  public int label;

  public MigrationContinuation(EntryActivity activity, Continuation completion) {
    super(completion);
    this.activity = activity;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit on label marks this object as being resumed rather than a fresh call.
    label |= Integer.MIN_VALUE;
    return activity.prepareStartup(this);
  }
}
