/*
 * A two-argument suspend block that writes a fixed autoFinish value into a MutablePreferences
 * receiver. invoke calls create to build a fresh instance that carries over autoFinish and binds
 * the receiver. It then runs invokeSuspend on that instance with Unit, which stores the value
 * under autoFinishKey and returns Unit. The instance invoke is called on only serves as a template
 * for these copies.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt$isAutoFinish$4", f = "DataStoreExt.kt", l = {}, m = "invokeSuspend")
public final class SetAutoFinishAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean autoFinish;
    public Object receiver;

    public SetAutoFinishAction(boolean autoFinish, Continuation<? super SetAutoFinishAction> continuation) {
        // Arity 2 matches Function2, whose two arguments are the receiver and the continuation.
        super(2, (Continuation) continuation);
        this.autoFinish = autoFinish;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        // A new instance for each call keeps one run's receiver from showing up in another.
        SetAutoFinishAction setAutoFinishAction = new SetAutoFinishAction(this.autoFinish, (Continuation) continuation);
        setAutoFinishAction.receiver = receiver;
        return (Continuation<Unit>) ((Continuation) setAutoFinishAction);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SetAutoFinishAction) (Continuation) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // receiver is only set in create, so invokeSuspend on an instance not built by create fails on a null receiver.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.receiver).set(DataStoreKeys.autoFinishKey, Boolean.valueOf(this.autoFinish));
        return Unit.INSTANCE;
    }
}
