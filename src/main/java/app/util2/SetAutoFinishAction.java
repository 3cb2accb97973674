package app.util2;

import a6.d_2;
import c6.e_2;
import c6.g_2;
import h6.p_2;
import t0.a_2;
import x2.z5_2;
import app.util.f_2;

@e_2(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt$isAutoFinish$4", f = "DataStoreExt.kt", l = {}, m = "invokeSuspend")
public final class SetAutoFinishAction extends g_2 implements p_2 {
    public final boolean $value;
    public Object receiver;

    public SetAutoFinishAction(boolean value, d_2<? super SetAutoFinishAction> continuation) {
        super(2, (d_2) continuation);
        this.$value = value;
    }

    @Override
    public final d_2<f_2> c(Object obj, d_2<?> continuation) {
        // Each call builds a fresh instance carrying the same value, so receiver is never shared
        // between runs.
        SetAutoFinishAction setAutoFinishAction = new SetAutoFinishAction(this.$value, (d_2) continuation);
        setAutoFinishAction.receiver = obj;
        return (d_2<f_2>) ((d_2) setAutoFinishAction);
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetAutoFinishAction) c(obj, (d_2) continuation)).p(f_2.a);
    }

    @Override
    public final Object p(Object obj) {
        // receiver is only set in c, so p on an instance not built by c fails on a null receiver.
        z5_2.r(obj);
        ((a_2) this.receiver).d(DataStoreKeys.autoFinishKey, Boolean.valueOf(this.$value));
        return f_2.a;
    }
}
