/*
 * Adapts a Preferences flow: collecting it collects upstream, and CodeTableCollector maps every
 * snapshot to the value under DataStoreKeys.codeTableKey. Each emit suspends until the downstream
 * collector returns, and equal values are emitted again.
 */
package app.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each Preferences snapshot to its code table entry, emitting null whenever that key is
 * absent.
 */
class CodeTableFlow(
    private val upstream: Flow<Preferences>
): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(CodeTableCollector(collector))
    }

    class CodeTableCollector(
        private val collector: FlowCollector<String?>
    ): FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[DataStoreKeys.codeTableKey])
        }
    }
}
