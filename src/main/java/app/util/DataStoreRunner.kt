/*
 * Casts an untyped action to a preferences edit block and runs it through DataStore.edit, which
 * writes the changes atomically or, if the block throws, not at all.
 */
package app.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Runs one of the app.util ...Action blocks as a data store edit.
 */
object DataStoreRunner {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(dataStore: DataStore<Preferences>, action: Any) =
        dataStore.edit(action as suspend (MutablePreferences) -> Unit)
}
