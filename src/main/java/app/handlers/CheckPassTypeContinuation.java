/*
 * Holds the suspended state of EntryActivity.determineEntryType between suspension points and
 * re-enters that method when resumed.
 */
package app.handlers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kr.ralnevio.app.znpasswordmanager.ui.EntryActivity;

@DebugMetadata(
  c = "kr.ralnevio.app.znpasswordmanager.ui.EntryActivity",
  f = "EntryActivity.kt",
  l = {91, 92},
  m = "checkPassType"
)
public final class CheckPassTypeContinuation extends ContinuationImpl {
  // ownerActivity, result and label carry the method's saved local, the last resumed value and the
  // step to continue from.
  public EntryActivity ownerActivity;
  public Object result;
  public final EntryActivity activity;
  public int label;

  public CheckPassTypeContinuation(EntryActivity activity, Continuation completion) {
    super(completion);
    this.activity = activity;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit of label marks this object as being resumed, so determineEntryType
    // carries on with it.
    label |= Integer.MIN_VALUE;
    return activity.determineEntryType(this);
  }
}
