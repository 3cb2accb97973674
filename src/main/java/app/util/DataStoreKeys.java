/*
 * Shared typed keys for the preferences DataStore; each pairs a stored name with a value type, and
 * code that reads or writes a name must use the matching key.
 */
package app.util;

import androidx.datastore.preferences.core.Preferences;

public final class DataStoreKeys {
    public static final Preferences.Key<Integer> dataStoreVersionKey = new Preferences.Key<>("dataStoreVersion");
    public static final Preferences.Key<String> idKey = new Preferences.Key<>("id");
    public static final Preferences.Key<String> verifyPassKey = new Preferences.Key<>("verifyPass");
    public static final Preferences.Key<Boolean> autoFinishKey = new Preferences.Key<>("autoFinish");
    public static final Preferences.Key<String> codeTableKey = new Preferences.Key<>("codeTable");
}
