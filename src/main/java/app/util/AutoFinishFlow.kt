/*
 * Maps a stream of preferences snapshots to the auto-finish setting by wrapping the caller's
 * collector, so each upstream snapshot is forwarded downstream as one value.
 */
package app.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoFinishFlow(
    private val upstream: Flow<Preferences>
): Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(AutoFinishCollector(collector))
    }

    class AutoFinishCollector(
        private val collector: FlowCollector<Boolean?>
    ): FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Emits null while the key is unset.
            collector.emit(value[DataStoreKeys.autoFinishKey])
        }
    }
}
