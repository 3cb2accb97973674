package app.util2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each Preferences snapshot to the stored data store version, or null when the key is
 * missing.
 */
class IntFlow(
    private val upstream: Flow<Preferences>
): Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(IntCollector(collector))
    }

    class IntCollector(
        private val collector: FlowCollector<Int?>
    ): FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[DataStoreKeys.dataStoreVersionKey])
        }
    }
}
