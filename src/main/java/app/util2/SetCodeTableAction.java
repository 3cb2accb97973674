package app.util2;

import a6.d_2;
import c6.e_2;
import c6.g_2;
import h6.p_2;
import t0.a_2;
import x2.z5_2;
import app.util.f_2;

@e_2(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt$setCodeTable$2", f = "DataStoreExt.kt", l = {}, m = "invokeSuspend")
public final class SetCodeTableAction extends g_2 implements p_2 {
    public final String $text;
    public Object receiver;

    public SetCodeTableAction(String text, d_2<? super SetCodeTableAction> continuation) {
        super(2, (d_2) continuation);
        this.$text = text;
    }

    @Override
    public final d_2<f_2> c(Object obj, d_2<?> continuation) {
        // A fresh copy per call keeps receiver to one run; the captured text carries over
        // unchanged.
        SetCodeTableAction setCodeTableAction = new SetCodeTableAction(this.$text, (d_2) continuation);
        setCodeTableAction.receiver = obj;
        return (d_2<f_2>) ((d_2) setCodeTableAction);
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetCodeTableAction) c(obj, (d_2) continuation)).p(f_2.a);
    }

    @Override
    public final Object p(Object obj) {
        // Stores text under codeTableKey as given; receiver must have been set by c first.
        z5_2.r(obj);
        ((a_2) this.receiver).d(DataStoreKeys.codeTableKey, this.$text);
        return f_2.a;
    }
}
