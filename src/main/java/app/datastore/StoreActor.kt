package app.datastore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Runs a store's messages one at a time, in order, in the store's scope.
 */
class StoreActor(scope: CoroutineScope, consume: suspend (ReadMessage) -> Unit) {
    private val messages = Channel<ReadMessage>(Channel.UNLIMITED)

    init {
        scope.launch {
            for (message in messages) {
                consume(message)
            }
        }
    }

    fun offer(message: ReadMessage) {
        messages.trySend(message)
    }
}
