package flow

/** The collector the merged flow code reads: a flow collector of any values. */
typealias Collector = kotlinx.coroutines.flow.FlowCollector<Any?>
