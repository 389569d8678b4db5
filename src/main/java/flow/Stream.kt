package flow

/** The flow type the merged code reads. */
typealias Stream = kotlinx.coroutines.flow.Flow<*>
