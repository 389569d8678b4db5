package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged map flows of the store (picked by [kind]); kind 0 turns store states into their values and
 * throws a failed read's error.
 */
class DataFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { state ->
            if (state is DataState) {
                collector.emit(state.value)
            } else {
                throw (state as StoreState).failure ?: IllegalStateException("The store has no value yet")
            }
        }
    }
}
