package app.datastore

import flow.Collector
import flow.FilteredStream

suspend fun DataStoreSuspendLambda(scope: Collector, store: FileDataStore) {
        val state = store.stateFlow.current() as StoreState
        if (state !is DataState) {
            val readMessage = ReadMessage(state)
            store.actor.offer(readMessage)
        }
        val predicate = StalePredicate(state, null)
        val filtered = FilteredStream(store.stateFlow, predicate)
        val mapped = DataFlow(filtered, 0)
        mapped.collect(scope)
    }
