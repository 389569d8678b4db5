/*
 * Collects a store's state flow into the given collector. It first offers a read request when the
 * current state is not DataState, then drops states while the predicate holds.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

suspend fun DataStoreSuspendLambda(scope: FlowCollector<Any?>, store: FileDataStore) {
        val state = store.stateFlow.value
        if (state !is DataState) {
            val readMessage = ReadMessage(state)
            store.actor.offer(readMessage)
        }
        val predicate = StalePredicate(state, null)
        val filtered = store.stateFlow.dropWhile(predicate as suspend (StoreState) -> Boolean)
        val mapped = DataFlow(filtered, 0)
        mapped.collect(scope)
    }
