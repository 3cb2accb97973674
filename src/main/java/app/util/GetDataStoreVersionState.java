/*
 * Suspension state for getDataStoreVersion: it keeps the value the call resumes with and a label,
 * and on resume hands itself back to getDataStoreVersion so the call goes on with this same state.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt", f = "DataStoreExt.kt", l = {31}, m = "getDataStoreVersion")
public final class GetDataStoreVersionState extends ContinuationImpl {
    public Object result;
    public int label;

    public GetDataStoreVersionState(Continuation<? super GetDataStoreVersionState> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits before the state is passed back, so
        // label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return DataStoreExtKt.getDataStoreVersion(null, this);
    }
}
