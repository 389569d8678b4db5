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
import androidx.fragment.app.q0_2
import androidx.fragment.app.x0
import androidx.lifecycle.b1_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.e1_2
import androidx.lifecycle.w0_2
import androidx.lifecycle.w_2
import androidx.lifecycle.y0_2
import androidx.lifecycle.y_2
import androidx.lifecycle.z0_2
import h.r0_2
import i8.z_2
import java.lang.reflect.Type
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import n2.r_2
import n2.t
import n2.u_2
import r1.v_2

/**
 * One holder shared by several unrelated roles; [kind] tells which role an instance plays
 * and what the three generic slots hold.
 */
open class MultiTypeHolder : t0.j_2, s0.d_2, j0.d_2, u_2, i8.f_2 {

    companion object {
        @JvmField
        var instance: MultiTypeHolder? = null
    }

    @JvmField
    var kind: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    constructor(provider: w_2) {
        kind = 8
        first = y_2(provider)
        second = Handler()
    }

    constructor(store: e1_2, factory: b1_2, extras: i1.b_2) {
        kind = 9
        first = store
        second = factory
        third = extras
    }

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

    constructor(database: v_2, kind: Int) {
        this.kind = kind
        if (kind != 11) {
            first = database
            second = n2.b_2(this, database, 7)
            third = r_2(this, database, 1)
            return
        }
        first = database
        second = n2.b_2(this, database, 6)
        third = n2.i_2(this, database, 2)
    }

    constructor(row: s.g_2, otherRow: s.g_2) {
        kind = 3
        third = row
        second = otherRow
    }

    constructor(onInvalidated: Runnable) {
        kind = 5
        second = CopyOnWriteArrayList<Any>()
        third = HashMap<Any, Any>()
        first = onInvalidated
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 2
        third = r0_2()
        first = context
        second = locationManager
    }

    constructor(layout: v.f_2) {
        kind = 4
        first = ArrayList<Any>()
        second = w.b_2()
        third = layout
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13, 14, 15 -> {
                // these kinds fill their slots later
            }
            16 -> first = com.google.common.collect.j_2()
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

    override fun a() {
        (first as Animator).end()
        if (x0.H(2)) {
            Log.v("FragmentManager", "Animator from operation " + second + " has been canceled.")
        }
    }

    override fun b(): Type? {
        return first as Type?
    }

    override fun c(call: z_2): Any {
        val executor = second as Executor?
        return if (executor != null) i8.m_2(executor, call) else call
    }

    override fun d(): Uri? {
        return first as Uri?
    }

    fun buildBackendContext(): a4.i_2 {
        var missing = if (first == null) " backendName" else ""
        if (third == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return a4.i_2(first as String, second as ByteArray?, third as x3.d_2)
    }

    override fun f() {}

    override fun g(): Uri? {
        return third as Uri?
    }

    override fun getDescription(): ClipDescription? {
        return second as ClipDescription?
    }

    @Suppress("UNCHECKED_CAST")
    fun buildDelayConfig(): f4.b_2 {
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
        return f4.b_2(first as Long, second as Long, third as Set<Nothing>)
    }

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

    fun getTagsForWorkSpec(workSpecId: String?): ArrayList<String?> {
        val query = r1.z_2.a(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) {
            query.l(1)
        } else {
            query.c(1, workSpecId)
        }
        (first as v_2).b()
        val cursor = e7.w_2.B(first as v_2, query)
        try {
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : z0_2> getViewModel(key: String, modelClass: KClass<T>): T {
        val store = first as e1_2
        val viewModel = store.a.get(key) as z0_2?
        if (modelClass.isInstance(viewModel)) {
            val factory = second as b1_2
            if (factory is c1_2) {
                val savedStateFactory = factory as w0_2
                val lifecycle = savedStateFactory.f
                if (lifecycle != null) {
                    f5.b_2.g(viewModel!!, savedStateFactory.g!!, lifecycle)
                }
            }
            return viewModel as T
        }
        val extras = i1.c_2(third as i1.b_2)
        extras.a.put(e5.e_2.c, key)
        val factory = second as b1_2
        val created: T = try {
            factory.b(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.c(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory.a(modelClass.java)
            }
        }
        val previous = (first as e1_2).a.put(key, created) as z0_2?
        if (previous != null) {
            previous.a()
        }
        return created
    }

    fun insertTags(workSpecId: String, tags: Set<String>) {
        for (tag in tags) {
            val workTag = t(tag, workSpecId)
            (first as v_2).b()
            (first as v_2).c()
            try {
                @Suppress("UNCHECKED_CAST")
                (second as r1.d_2<t>).u(workTag)
                (first as v_2).n()
            } finally {
                (first as v_2).j()
            }
        }
    }

    fun measureWidget(measureStrategy: Int, widget: v.e_2, measurer: w.m_2): Boolean {
        val measure = second as w.b_2
        val behaviour = widget.p0
        measure.a = behaviour[0]
        measure.b = behaviour[1]
        measure.c = widget.r()
        measure.d = widget.l()
        measure.i = false
        measure.j = measureStrategy
        // 3 marks a match-constraint dimension, 4 a ratio-driven one, 1 a fixed one
        val horizontalMatch = measure.a == 3
        val verticalMatch = measure.b == 3
        val horizontalUseRatio = horizontalMatch && widget.W > 0.0f
        val verticalUseRatio = verticalMatch && widget.W > 0.0f
        val matchConstraints = widget.t
        if (horizontalUseRatio && matchConstraints[0] == 4) {
            measure.a = 1
        }
        if (verticalUseRatio && matchConstraints[1] == 4) {
            measure.b = 1
        }
        measurer.b(widget, measure)
        widget.O(measure.e)
        widget.L(measure.f)
        widget.E = measure.h
        widget.a0 = measure.g
        widget.E = measure.g > 0
        measure.j = 0
        return measure.i
    }

    @Suppress("UNCHECKED_CAST")
    fun onMenuItemSelected(item: MenuItem): Boolean {
        for (provider in second as CopyOnWriteArrayList<q0_2>) {
            if (provider.a.o(item)) {
                return true
            }
        }
        return false
    }

    fun postDispatch(event: androidx.lifecycle.n_2) {
        val pending = third as y0_2?
        if (pending != null) {
            pending.run()
        }
        val runnable = y0_2(first as y_2, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    override fun p(): Any? {
        return null
    }

    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        first = backendName
    }

    fun setPriority(priority: x3.d_2?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        third = priority
    }

    fun solveLayout(layout: v.f_2, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth = layout.b0
        val minHeight = layout.c0
        layout.b0 = 0
        layout.c0 = 0
        layout.O(width)
        layout.L(height)
        if (minWidth < 0) {
            layout.b0 = 0
        } else {
            layout.b0 = minWidth
        }
        if (minHeight < 0) {
            layout.c0 = 0
        } else {
            layout.c0 = minHeight
        }
        val root = third as v.f_2
        root.t0 = optimizationLevel
        root.R()
    }

    @Suppress("UNCHECKED_CAST")
    fun updateHierarchy(layout: v.f_2) {
        (first as ArrayList<v.e_2>).clear()
        val size = layout.q0.size
        for (index in 0 until size) {
            val widget = layout.q0.get(index) as v.e_2
            val behaviour = widget.p0
            if (behaviour[0] == 3 || behaviour[1] == 3) {
                (first as ArrayList<v.e_2>).add(widget)
            }
        }
        layout.s0.b = true
    }

    override fun toString(): String {
        return when (kind) {
            3 -> {
                var text = "[ "
                if (first != null) {
                    for (index in 0 until 9) {
                        text = text + (first as s.i_2).j[index] + " "
                    }
                }
                text + "] " + first
            }
            else -> super.toString()
        }
    }
}
