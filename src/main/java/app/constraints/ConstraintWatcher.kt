package app.constraints

/** Watches one constraint through its [tracker]. */
open class ConstraintWatcher(@JvmField val tracker: ConstraintTracker)
