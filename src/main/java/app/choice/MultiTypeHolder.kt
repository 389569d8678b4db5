/*
 * Acts as one of several unrelated roles, chosen by the constructor used. These include a
 * lifecycle event dispatcher, a ViewModel lookup, a Room store for work tags, a constraint-layout
 * measurer, a menu-provider list, a location reader, a Retrofit call adapter, a content-info
 * holder, and a source of transport and scheduler values. Each constructor puts its inputs into
 * the untyped slots first, second and third. Each method casts those slots to the types its own
 * role expects, so a method called on an instance built for another role throws on the cast. The
 * two build methods check their required slots and name every missing one in a single exception.
 */
package app.choice

import android.animation.Animator
import android.content.ClipDescription
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import androidx.fragment.app.FragmentManagerAccess
import androidx.fragment.app.FragmentMenuProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DispatchRunnable
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import app.util.ExecutorCallbackCall
import app.util.InputContentInfoCompatImpl
import app.util.TwilightState
import retrofit2.Call
import java.lang.reflect.Type
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import androidx.room.EntityInsertionAdapter
import app.layout.ConstraintWidget
import app.layout.ConstraintWidgetContainer
import app.layout.Measure
import app.layout.Measurer
import app.layout.PriorityGoalRow
import app.layout.SolverVariable
import androidx.room.RoomSQLiteQuery
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import androidx.work.impl.model.WorkTag
import androidx.room.RoomDatabase

/**
 * One holder shared by several unrelated roles; [kind] tells which role an instance plays
 * and what the three generic slots hold.
 */
open class MultiTypeHolder : androidx.core.os.CancellationSignal.OnCancelListener, InputContentInfoCompatImpl, j0.d_2, WorkTagDao, retrofit2.CallAdapter<Any, Any> {

    companion object {
        @JvmField
        var instance: MultiTypeHolder? = null
    }

    /**
     * Constructors with a fixed role set it as follows: 2 location, 3 goal rows, 4 layout
     * measuring, 5 menu providers, 8 lifecycle dispatch, 9 ViewModel lookup, 12 three lists. The
     * other constructors take it from the caller. Only toString reads it, and only kind 3 changes
     * that output.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Lifecycle dispatch role: postDispatch posts to the Handler made here, which is bound to the
     * looper of the thread calling this constructor.
     */
    constructor(provider: LifecycleOwner) {
        kind = 8
        first = LifecycleRegistry(provider)
        second = Handler()
    }

    /**
     * ViewModel lookup role for getViewModel: the store caches models by key, the factory creates
     * missing ones, and the extras seed each creation.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        kind = 9
        first = store
        second = factory
        third = extras
    }

    /**
     * The first argument lands in third, so callers pass the slots in the order third, first,
     * second.
     */
    constructor(third: Any?, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    // The trailing argument only tells this slot order apart from the constructor above.
    @Suppress("UNUSED_PARAMETER")
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, order: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Room role. Kind 11 pairs an insertion adapter built with 6 and a DaoStatement built with 2.
     * Any other kind gets an insertion adapter built with 7 and a deletion adapter built with 1.
     * Both branches put an insertion adapter in second, which insertTags relies on.
     */
    constructor(database: RoomDatabase, kind: Int) {
        this.kind = kind
        if (kind != 11) {
            first = database
            second = DaoInsertionAdapter(this, database, 7)
            third = DaoDeletionAdapter(this, database, 1)
            return
        }
        first = database
        second = DaoInsertionAdapter(this, database, 6)
        third = DaoStatement(this, database, 2)
    }

    /**
     * first stays null here, so toString prints "[ ] null" until a caller sets first to a
     * SolverVariable.
     */
    constructor(row: PriorityGoalRow, otherRow: PriorityGoalRow) {
        kind = 3
        third = row
        second = otherRow
    }

    /**
     * Menu-provider role: second is the list onMenuItemSelected walks. Because it is
     * copy-on-write, providers can be added or removed during a walk without a
     * ConcurrentModificationException.
     */
    constructor(onInvalidated: Runnable) {
        kind = 5
        second = CopyOnWriteArrayList<Any>()
        third = HashMap<Any, Any>()
        first = onInvalidated
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 2
        third = TwilightState()
        first = context
        second = locationManager
    }

    /**
     * Layout role: first collects match-constraint children in updateHierarchy. second is the
     * single Measure reused by every measureWidget call. third is the root that solveLayout runs.
     */
    constructor(layout: ConstraintWidgetContainer) {
        kind = 4
        first = ArrayList<Any>()
        second = Measure()
        third = layout
    }

    /**
     * Kinds 13 to 15 leave every slot null, and 16 starts an ImmutableList builder in first. Any
     * other kind, for example 7, gets empty immutable lists in first and second and null in third.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13, 14, 15 -> {
                // these kinds fill their slots later
            }
            16 -> first = com.google.common.collect.ImmutableList.Builder<Any>()
            else -> {
                first = Collections.emptyList<Any>()
                second = Collections.emptyList<Any>()
            }
        }
    }

    constructor() : this(15)

    constructor(firstList: ArrayList<*>, secondList: ArrayList<*>, thirdList: ArrayList<*>) {
        kind = 12
        first = firstList
        second = secondList
        third = thirdList
    }

    /**
     * Ends the animator in first, which jumps it to its final state. Only when verbose
     * FragmentManager logging is on does it log the operation held in second.
     */
    override fun onCancel() {
        (first as Animator).end()
        if (FragmentManagerAccess.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation " + second + " has been canceled.")
        }
    }

    override fun responseType(): Type? {
        return first as Type?
    }

    /**
     * Wraps the call in an ExecutorCallbackCall bound to the executor in second; when second is
     * null, the call passes through unchanged.
     */
    override fun adapt(call: Call<Any>): Any {
        val executor = second as Executor?
        return if (executor != null) ExecutorCallbackCall(executor, call) else call
    }

    /**
     * Content-info role: first is the content URI, second the description and third the optional
     * link URI.
     */
    override fun getContentUri(): Uri? {
        return first as Uri?
    }

    /**
     * Checks backendName (first) and priority (third) together, so one exception names every gap.
     * For example, both null gives "Missing required properties: backendName priority". The extras
     * in second may stay null.
     */
    fun buildBackendContext(): com.google.android.datatransport.runtime.TransportContext {
        var missing = if (first == null) " backendName" else ""
        if (third == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return com.google.android.datatransport.runtime.TransportContext.builder().setBackendName(first as String).setExtras(second as ByteArray?).setPriority(third as com.google.android.datatransport.Priority).build()
    }

    override fun requestPermission() {}

    override fun getLinkUri(): Uri? {
        return third as Uri?
    }

    override fun getDescription(): ClipDescription? {
        return second as ClipDescription?
    }

    /**
     * Same pattern with all three slots required. For example, only flags missing gives "Missing
     * required properties: flags". first and second must hold Long values.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildDelayConfig(): SchedulerConfig.ConfigValue {
        var missing = if (first == null) " delta" else ""
        if (second == null) {
            missing = missing + " maxAllowedDelay"
        }
        if (third == null) {
            missing = missing + " flags"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return SchedulerConfig.ConfigValue.builder().setDelta(first as Long).setMaxAllowedDelay(second as Long).setFlags(third as Set<SchedulerConfig.Flag>).build()
    }

    /**
     * Returns null when the provider is disabled or when the manager throws, such as a
     * SecurityException without location permission; the failure is only logged.
     */
    fun getLastKnownLocation(provider: String): Location? {
        try {
            if ((second as LocationManager).isProviderEnabled(provider)) {
                return (second as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    /**
     * Blocking query for the tag column. A null id binds SQL NULL, and since work_spec_id = NULL
     * never matches, the result is then empty. The cursor and pooled query are released even if
     * reading throws.
     */
    override fun getTagsForWorkSpec(workSpecId: String?): ArrayList<String?> {
        val query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        (first as RoomDatabase).assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(first as RoomDatabase, query, false, null)
        try {
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                // A null tag column becomes a null entry rather than being skipped.
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * A cached model of the requested class is reused, and an OnRequeryFactory is told about it. A
     * missing model, or one of another class, is replaced by a new one whose extras carry the key.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(key: String, modelClass: KClass<T>): T {
        val store = first as ViewModelStore
        val viewModel = store.get(key)
        if (modelClass.isInstance(viewModel)) {
            val factory = second as ViewModelProvider.Factory
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            return viewModel as T
        }
        val extras = MutableCreationExtras(third as CreationExtras)
        extras.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key)
        val factory = second as ViewModelProvider.Factory
        // A factory lacking the extras overload throws AbstractMethodError from it, so creation
        // falls back to create(Class).
        val created: T = try {
            factory.create(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            factory.create(modelClass.java)
        }
        // the store clears the model it replaces
        (first as ViewModelStore).put(key, created)
        return created
    }

    /**
     * Each tag gets its own transaction, so a failing insert rolls back only that tag and leaves
     * earlier tags committed. An empty set touches nothing.
     */
    override fun insertTags(workSpecId: String, tags: Set<String>) {
        for (tag in tags) {
            val workTag = WorkTag(tag, workSpecId)
            (first as RoomDatabase).assertNotSuspendingTransaction()
            (first as RoomDatabase).beginTransaction()
            try {
                @Suppress("UNCHECKED_CAST")
                (second as EntityInsertionAdapter<WorkTag>).insert(workTag)
                (first as RoomDatabase).setTransactionSuccessful()
            } finally {
                (first as RoomDatabase).endTransaction()
            }
        }
    }

    /**
     * Loads the widget's behaviours and size into the shared Measure and calls the measurer. It
     * then writes the measured size and baseline back and returns whether the measurer asked for
     * another solver pass.
     */
    fun measureWidget(measureStrategy: Int, widget: ConstraintWidget, measurer: Measurer): Boolean {
        val measure = second as Measure
        val behaviour = widget.listDimensionBehaviors
        measure.horizontalBehavior = behaviour[0]
        measure.verticalBehavior = behaviour[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = measureStrategy
        // 3 marks a match-constraint dimension, 4 a ratio-driven one, 1 a fixed one
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        // Example: horizontal behaviour 3, ratio 1.5 and match default 4 hand the measurer
        // horizontal behaviour 1; a ratio of 0 leaves behaviour 3.
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val matchConstraints = widget.resolvedMatchConstraintDefault
        if (horizontalUseRatio && matchConstraints[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalUseRatio && matchConstraints[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.baselineDistance = measure.measuredBaseline
        // This overrides the previous line, so hasBaseline ends up true only for a positive
        // baseline, whatever the measurer reported.
        widget.hasBaseline = measure.measuredBaseline > 0
        // Clears the strategy on the shared Measure so it does not carry into the next call.
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    @Suppress("UNCHECKED_CAST")
    fun onMenuItemSelected(item: MenuItem): Boolean {
        // The first provider whose manager handles the item wins, and later ones are not asked;
        // with no providers or no handler, the result is false.
        for (provider in second as CopyOnWriteArrayList<FragmentMenuProvider>) {
            if (provider.manager.dispatchOptionsItemSelected(item)) {
                return true
            }
        }
        return false
    }

    /**
     * A still-pending dispatch is run synchronously first. The new one is then stored in third and
     * posted ahead of every other message in the handler queue.
     */
    fun postDispatch(event: androidx.lifecycle.Lifecycle.Event) {
        val pending = third as DispatchRunnable?
        if (pending != null) {
            pending.run()
        }
        val runnable = DispatchRunnable(first as LifecycleRegistry, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    /**
     * Together with setPriority, fills the slots buildBackendContext checks, rejecting null at
     * once.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        first = backendName
    }

    fun setPriority(priority: com.google.android.datatransport.Priority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        third = priority
    }

    /**
     * Minimum sizes are zeroed while the new width and height are set, then restored with
     * negatives clamped to 0; for example, a minWidth of -5 comes back as 0. The layout pass then
     * runs on the root in third, not on the argument.
     */
    fun solveLayout(layout: ConstraintWidgetContainer, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth = layout.minWidth
        val minHeight = layout.minHeight
        layout.minWidth = 0
        layout.minHeight = 0
        layout.setWidth(width)
        layout.setHeight(height)
        if (minWidth < 0) {
            layout.minWidth = 0
        } else {
            layout.minWidth = minWidth
        }
        if (minHeight < 0) {
            layout.minHeight = 0
        } else {
            layout.minHeight = minHeight
        }
        val root = third as ConstraintWidgetContainer
        root.optimizationLevel = optimizationLevel
        root.layout()
    }

    /**
     * Rebuilds first from scratch with every child whose horizontal or vertical behaviour is 3,
     * then flags the dependency graph for rebuilding.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateHierarchy(layout: ConstraintWidgetContainer) {
        (first as ArrayList<ConstraintWidget>).clear()
        val size = layout.children.size
        for (index in 0 until size) {
            val widget = layout.children.get(index) as ConstraintWidget
            val behaviour = widget.listDimensionBehaviors
            if (behaviour[0] == 3 || behaviour[1] == 3) {
                (first as ArrayList<ConstraintWidget>).add(widget)
            }
        }
        layout.dependencyGraph.needBuildGraph = true
    }

    override fun toString(): String {
        return when (kind) {
            // Prints the nine goal-strength entries of the SolverVariable in first, then first
            // itself; with first null this is "[ ] null".
            3 -> {
                var text = "[ "
                if (first != null) {
                    for (index in 0 until 9) {
                        text = text + (first as SolverVariable).goalStrengthVector[index] + " "
                    }
                }
                text + "] " + first
            }
            else -> super.toString()
        }
    }
}
