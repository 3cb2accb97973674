package app.util2;

import a6.d_2;
import c6.c;
import c6.e_2;

@e_2(c = "kr.ralnevio.app.znpasswordmanager.util.DataStoreExtKt", f = "DataStoreExt.kt", l = {51}, m = "getCodeTable")
public final class GetCodeTableState extends c {
    public Object result;
    public int label;

    public GetCodeTableState(d_2<? super GetCodeTableState> continuation) {
        super((d_2) continuation);
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Sets label's sign bit, keeping its low bits, before getCodeTable is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return DataStoreExtKt.getCodeTable(null, this);
    }
}
