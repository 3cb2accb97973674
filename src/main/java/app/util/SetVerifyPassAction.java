/*
 * Sets the captured verifyPass String under verifyPassKey in a MutablePreferences, shaped as a
 * two-argument suspend lambda: the constructor keeps the value, create binds a new instance to the
 * receiver, and invokeSuspend writes it. A direct invoke goes through both steps and returns
 * Unit.INSTANCE.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt$setVerifyPass$2", f = "DataStoreExt.kt", l = {}, m = "invokeSuspend")
public final class SetVerifyPassAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    // Written as given; the action does no transformation of the value.
    public final String verifyPass;

    public SetVerifyPassAction(String verifyPass, Continuation<? super SetVerifyPassAction> continuation) {
        // Arity 2: the MutablePreferences receiver and the continuation.
        super(2, (Continuation) continuation);
        this.verifyPass = verifyPass;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        // Each run uses its own copy, so the receiver set here never leaks into another run.
        SetVerifyPassAction setVerifyPassAction = new SetVerifyPassAction(this.verifyPass, (Continuation) continuation);
        setVerifyPassAction.receiver = receiver;
        return (Continuation<Unit>) ((Continuation) setVerifyPassAction);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Unit.INSTANCE as the result lets throwOnFailure pass before the write.
        return ((SetVerifyPassAction) (Continuation) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores verifyPass under verifyPassKey as given; the call needs receiver, which only create
        // sets.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.receiver).set(DataStoreKeys.verifyPassKey, this.verifyPass);
        return Unit.INSTANCE;
    }
}
