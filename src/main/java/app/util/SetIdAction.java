/*
 * Puts a captured id String into a MutablePreferences under idKey, as a suspend lambda of two
 * arguments: create copies the action onto the given receiver and invokeSuspend does the set.
 * invoke runs both steps in one call and returns Unit.INSTANCE.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt$setId$2", f = "DataStoreExt.kt", l = {}, m = "invokeSuspend")
public final class SetIdAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured once in the constructor and copied unchanged into each instance create makes.
    public final String id;
    public Object receiver;

    public SetIdAction(String id, Continuation<? super SetIdAction> continuation) {
        super(2, (Continuation) continuation);
        this.id = id;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        // A fresh copy per call binds receiver to one run and keeps the captured id.
        SetIdAction setIdAction = new SetIdAction(this.id, (Continuation) continuation);
        setIdAction.receiver = receiver;
        return (Continuation<Unit>) ((Continuation) setIdAction);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // create must come first, since only it sets receiver for invokeSuspend.
        return ((SetIdAction) (Continuation) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Writes id under idKey; receiver is null unless this instance came from create.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.receiver).set(DataStoreKeys.idKey, this.id);
        // Unit is the lambda's only result; the edit itself is made on receiver.
        return Unit.INSTANCE;
    }
}
