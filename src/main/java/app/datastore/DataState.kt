package app.datastore

/**
 * A store's state once its value is read.
 */
class DataState(@JvmField val value: Any?) : StoreState(null)
