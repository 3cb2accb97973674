/*
 * Keeps the suspended state of getCodeTable between resumptions: result holds the value it was
 * resumed with, label marks where it stopped, and invokeSuspend passes this same object back into
 * getCodeTable.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt", f = "DataStoreExt.kt", l = {51}, m = "getCodeTable")
public final class GetCodeTableState extends ContinuationImpl {
    public Object result;
    // Read and advanced by getCodeTable; invokeSuspend only adds its sign bit.
    public int label;

    public GetCodeTableState(Continuation<? super GetCodeTableState> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit, keeping its low bits, before getCodeTable is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return DataStoreExtKt.getCodeTable(null, this);
    }
}
