package app.util2;

import t0.d_2;

/**
 * Changing a name string leaves values saved under the old name unread by these keys.
 */
public final class DataStoreKeys {
    public static final d_2.a_2<Integer> dataStoreVersionKey = new d_2.a_2<>("dataStoreVersion");
    public static final d_2.a_2<String> idKey = new d_2.a_2<>("id");
    public static final d_2.a_2<String> verifyPassKey = new d_2.a_2<>("verifyPass");
    public static final d_2.a_2<Boolean> autoFinishKey = new d_2.a_2<>("autoFinish");
    public static final d_2.a_2<String> codeTableKey = new d_2.a_2<>("codeTable");
}
