/*
 * Writes one captured String into a MutablePreferences as a two-argument suspend lambda: the
 * constructor keeps text, create binds a fresh copy to the receiver it is given, and invokeSuspend
 * stores text under codeTableKey. invoke chains create and invokeSuspend directly, so one call
 * performs the write and returns Unit.INSTANCE.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt$setCodeTable$2", f = "DataStoreExt.kt", l = {}, m = "invokeSuspend")
public final class SetCodeTableAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Stored exactly as captured; no trimming or check happens before the write.
    public final String text;
    public Object receiver;

    public SetCodeTableAction(String text, Continuation<? super SetCodeTableAction> continuation) {
        // The 2 is the arity: receiver plus continuation.
        super(2, (Continuation) continuation);
        this.text = text;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        // A fresh copy per call keeps receiver to one run; the captured text carries over
        // unchanged.
        SetCodeTableAction setCodeTableAction = new SetCodeTableAction(this.text, (Continuation) continuation);
        setCodeTableAction.receiver = receiver;
        return (Continuation<Unit>) ((Continuation) setCodeTableAction);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Unit.INSTANCE is a success value, so throwOnFailure lets the write go ahead.
        return ((SetCodeTableAction) (Continuation) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores text under codeTableKey as given; receiver must have been set by create first.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.receiver).set(DataStoreKeys.codeTableKey, this.text);
        return Unit.INSTANCE;
    }
}
