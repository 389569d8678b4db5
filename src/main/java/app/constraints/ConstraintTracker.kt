package app.constraints

/** Tracks one device state for its listeners; it stops tracking when asked to. */
abstract class ConstraintTracker {
    @JvmField val lock = Any()
    @JvmField val listeners = LinkedHashSet<ConstraintListener>()

    abstract fun stopTracking()
}
