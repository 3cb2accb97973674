/*
 * Records an int under dataStoreVersionKey as a two-argument suspend lambda over a
 * MutablePreferences: the constructor captures version, create makes a new instance holding the
 * receiver, and invokeSuspend performs the set. invoke goes through create first, so calling
 * invoke is enough to store the value and get Unit back.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt$setDataStoreVersion$2", f = "DataStoreExt.kt", l = {}, m = "invokeSuspend")
public final class SetDataStoreVersionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Any int, zero and negatives included, is stored unchanged.
    public final int version;
    public Object receiver;

    public SetDataStoreVersionAction(int version, Continuation<? super SetDataStoreVersionAction> continuation) {
        // Arity 2 matches invoke's two parameters, the receiver and the continuation.
        super(2, (Continuation) continuation);
        this.version = version;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        // New instance per call, so receiver belongs to one run; version is copied as is.
        SetDataStoreVersionAction setDataStoreVersionAction = new SetDataStoreVersionAction(this.version, (Continuation) continuation);
        setDataStoreVersionAction.receiver = receiver;
        return (Continuation<Unit>) ((Continuation) setDataStoreVersionAction);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Resuming with Unit.INSTANCE means no failure, so throwOnFailure does not throw.
        return ((SetDataStoreVersionAction) (Continuation) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Boxed with Integer.valueOf to match dataStoreVersionKey's Integer type; a receiver not
        // set through create makes this call fail.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.receiver).set(DataStoreKeys.dataStoreVersionKey, Integer.valueOf(this.version));
        // Returns Unit as the lambda's result once set has run.
        return Unit.INSTANCE;
    }
}
