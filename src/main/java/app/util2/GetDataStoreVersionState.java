package app.util2;

import a6.d_2;
import c6.c;
import c6.e_2;

@e_2(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt", f = "DataStoreExt.kt", l = {31}, m = "getDataStoreVersion")
public final class GetDataStoreVersionState extends c {
    public Object result;
    public int label;

    public GetDataStoreVersionState(d_2<? super GetDataStoreVersionState> continuation) {
        super((d_2) continuation);
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Sets the sign bit of label without changing its low bits, then re-enters
        // getDataStoreVersion with this object.
        this.label |= Integer.MIN_VALUE;
        return DataStoreExtKt.getDataStoreVersion(null, this);
    }
}
