package app.util2;

import a6.d_2;
import c6.e_2;
import c6.g_2;
import h6.p_2;
import t0.a_2;
import x2.z5_2;
import app.util.f_2;

@e_2(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt$setDataStoreVersion$2", f = "DataStoreExt.kt", l = {}, m = "invokeSuspend")
public final class SetDataStoreVersionAction extends g_2 implements p_2 {
    public final int $version;
    public Object receiver;

    public SetDataStoreVersionAction(int version, d_2<? super SetDataStoreVersionAction> continuation) {
        super(2, (d_2) continuation);
        this.$version = version;
    }

    @Override
    public final d_2<f_2> c(Object obj, d_2<?> continuation) {
        // New instance per call, so receiver belongs to one run; version is copied as is.
        SetDataStoreVersionAction setDataStoreVersionAction = new SetDataStoreVersionAction(this.$version, (d_2) continuation);
        setDataStoreVersionAction.receiver = obj;
        return (d_2<f_2>) ((d_2) setDataStoreVersionAction);
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((SetDataStoreVersionAction) c(obj, (d_2) continuation)).p(f_2.a);
    }

    @Override
    public final Object p(Object obj) {
        // Boxed with Integer.valueOf to match dataStoreVersionKey's Integer type; a receiver not
        // set through c makes this call fail.
        z5_2.r(obj);
        ((a_2) this.receiver).d(DataStoreKeys.dataStoreVersionKey, Integer.valueOf(this.$version));
        return f_2.a;
    }
}
