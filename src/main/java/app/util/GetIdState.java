/*
 * Suspension state for getId that stores the value it resumes with and a label, then re-enters
 * getId with itself as the continuation.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt", f = "DataStoreExt.kt", l = {36}, m = "getId")
public final class GetIdState extends ContinuationImpl {
    public Object result;
    public int label;

    public GetIdState(Continuation<? super GetIdState> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is added with OR, not assignment, so the low bits that hold the step number
        // stay as they were.
        this.label |= Integer.MIN_VALUE;
        return DataStoreExtKt.getId(null, this);
    }
}
