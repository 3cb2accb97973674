/*
 * Provides suspend helpers that read single settings from the shared preferences store, plus one
 * writer. Each getter takes the first snapshot of the store's data and substitutes a default for
 * null, and the setter runs an edit.
 */
package app.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Preferences data store shared by the application, backed by an IO scope
val Context.dataStore by preferencesDataStore(
    name = "settings",
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)

/**
 * The JVM name lets Java callers reach the Context extension property.
 */
@JvmName("getDataStoreOf")
fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

suspend fun DataStore<Preferences>.getCodeTable(): String {
    // first() stops collecting after one value, so this is a one-shot read, and a null result
    // becomes an empty string.
    return CodeTableFlow(data).first() ?: ""
}

suspend fun DataStore<Preferences>.getDataStoreVersion(): Int {
    return DataStoreVersionFlow(data).first() ?: 0
}

suspend fun DataStore<Preferences>.getId(): String {
    return IdFlow(data).first() ?: ""
}

suspend fun DataStore<Preferences>.getVerifyPass(): String {
    return data.map {
        it[ DataStoreKeys.verifyPassKey ]
    }.first() ?: ""
}

suspend fun DataStore<Preferences>.isAutoFinish(): Boolean {
    return AutoFinishFlow(data).first() ?: false
}

suspend fun DataStore<Preferences>.setVerifyPass(
    verifyPass: String
) {
    edit {
        pref: MutablePreferences ->
        pref[ DataStoreKeys.verifyPassKey ] = verifyPass
    }
}
