package app.util2;

import a6.d_2;
import c6.c;
import c6.e_2;

@e_2(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt", f = "DataStoreExt.kt", l = {36}, m = "getId")
public final class GetIdState extends c {
    public Object result;
    public int label;

    public GetIdState(d_2<? super GetIdState> continuation) {
        super((d_2) continuation);
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes here; getId is then re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return DataStoreExtKt.getId(null, this);
    }
}
