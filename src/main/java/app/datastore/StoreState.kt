package app.datastore

/**
 * A store's state: not read yet ([failure] null), or its read failed with [failure]; [DataState] holds a value.
 */
open class StoreState(@JvmField val failure: Throwable?)
