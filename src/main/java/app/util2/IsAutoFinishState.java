package app.util2;

import a6.d_2;
import c6.c;
import c6.e_2;

@e_2(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt", f = "DataStoreExt.kt", l = {41}, m = "isAutoFinish")
public final class IsAutoFinishState extends c {
    public Object result;
    public int label;

    public IsAutoFinishState(d_2<? super IsAutoFinishState> continuation) {
        super((d_2) continuation);
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Sets label's sign bit, low bits unchanged; isAutoFinish receives this object and a null
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return DataStoreExtKt.isAutoFinish(null, this);
    }
}
