package app.datastore

/**
 * Asks a store's actor to read its value; [lastState] is the state the reader saw.
 */
class ReadMessage(@JvmField val lastState: StoreState)
