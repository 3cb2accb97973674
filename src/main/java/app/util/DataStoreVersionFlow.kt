/*
 * Adapts a Preferences flow: each collection collects upstream, and DataStoreVersionCollector
 * passes on the Int under DataStoreKeys.dataStoreVersionKey for every snapshot. Emits run one at a
 * time and suspend until downstream is done; equal values repeat.
 */
package app.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each Preferences snapshot to the stored data store version, or null when the key is
 * missing.
 */
class DataStoreVersionFlow(
    private val upstream: Flow<Preferences>
): Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(DataStoreVersionCollector(collector))
    }

    class DataStoreVersionCollector(
        private val collector: FlowCollector<Int?>
    ): FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[DataStoreKeys.dataStoreVersionKey])
        }
    }
}
