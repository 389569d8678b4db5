package app.settings

/** A preferences store as declared: its [name] gives its file. */
class StoreSpec(@JvmField val name: String)
