package app.datastore

import flow.Collector
import kotlinx.coroutines.flow.dropWhile

suspend fun DataStoreSuspendLambda(scope: Collector, store: FileDataStore) {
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
