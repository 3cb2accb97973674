package app.util2;

import a6.d_2;
import c6.e_2;
import c6.g_2;
import h6.p_2;
import t0.a_2;
import x2.z5_2;
import app.util.f_2;

@e_2(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt$setId$2", f = "DataStoreExt.kt", l = {}, m = "invokeSuspend")
public final class SetIdAction extends g_2 implements p_2 {
    public final String $id;
    public Object receiver;

    public SetIdAction(String id, d_2<? super SetIdAction> continuation) {
        super(2, (d_2) continuation);
        this.$id = id;
    }

    @Override
    public final d_2<f_2> c(Object obj, d_2<?> continuation) {
        // A fresh copy per call binds receiver to one run and keeps the captured id.
        SetIdAction setIdAction = new SetIdAction(this.$id, (d_2) continuation);
        setIdAction.receiver = obj;
        return (d_2<f_2>) ((d_2) setIdAction);
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetIdAction) c(obj, (d_2) continuation)).p(f_2.a);
    }

    @Override
    public final Object p(Object obj) {
        // Writes id under idKey; receiver is null unless this instance came from c.
        z5_2.r(obj);
        ((a_2) this.receiver).d(DataStoreKeys.idKey, this.$id);
        return f_2.a;
    }
}
