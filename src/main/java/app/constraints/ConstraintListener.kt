package app.constraints

/** Listens to a [ConstraintTracker]. */
interface ConstraintListener
