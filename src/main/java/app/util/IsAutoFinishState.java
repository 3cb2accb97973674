/*
 * Suspension state for isAutoFinish: invokeSuspend records the resumed value and re-enters
 * isAutoFinish with this object, which carries result and label across the suspension.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt", f = "DataStoreExt.kt", l = {41}, m = "isAutoFinish")
public final class IsAutoFinishState extends ContinuationImpl {
    public Object result;
    public int label;

    public IsAutoFinishState(Continuation<? super IsAutoFinishState> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, a label of 0 reads as Integer.MIN_VALUE and 1 reads as
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return DataStoreExtKt.isAutoFinish(null, this);
    }
}
