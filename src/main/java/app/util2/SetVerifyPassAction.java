package app.util2;

import a6.d_2;
import c6.e_2;
import c6.g_2;
import h6.p_2;
import t0.a_2;
import x2.z5_2;
import app.util.f_2;

@e_2(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt$setVerifyPass$2", f = "DataStoreExt.kt", l = {}, m = "invokeSuspend")
public final class SetVerifyPassAction extends g_2 implements p_2 {
    public Object receiver;
    public final String verifyPass;

    public SetVerifyPassAction(String verifyPass, d_2<? super SetVerifyPassAction> continuation) {
        super(2, (d_2) continuation);
        this.verifyPass = verifyPass;
    }

    @Override
    public final d_2<f_2> c(Object obj, d_2<?> continuation) {
        // Each run uses its own copy, so the receiver set here never leaks into another run.
        SetVerifyPassAction setVerifyPassAction = new SetVerifyPassAction(this.verifyPass, (d_2) continuation);
        setVerifyPassAction.receiver = obj;
        return (d_2<f_2>) ((d_2) setVerifyPassAction);
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetVerifyPassAction) c(obj, (d_2) continuation)).p(f_2.a);
    }

    @Override
    public final Object p(Object obj) {
        // Stores verifyPass under verifyPassKey as given; the call needs receiver, which only c
        // sets.
        z5_2.r(obj);
        ((a_2) this.receiver).d(DataStoreKeys.verifyPassKey, this.verifyPass);
        return f_2.a;
    }
}
