/*
 * Maps each preferences snapshot from the upstream flow to the stored id, wrapping the caller's
 * collector so values pass straight through.
 */
package app.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdFlow(
    private val upstream: Flow<Preferences>
): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(IdCollector(collector))
    }

    class IdCollector(
        private val collector: FlowCollector<String?>
    ): FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Emits null when no id is stored.
            collector.emit(value[DataStoreKeys.idKey])
        }
    }
}
