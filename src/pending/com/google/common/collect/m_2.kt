package com.google.common.collect

import checks.ArgumentChecks
import kotlin.jvm.internal.w_2

abstract class m_2 : w_2() {

    @JvmField
    var g: Array<Any?>

    init {
        ArgumentChecks.requireNonNegative(4, "initialCapacity")
        g = arrayOfNulls(4)
    }

    @JvmField
    var h = 0

    // When true, g is copied before it is changed again
    @JvmField
    var i = false

    fun g(minCapacity: Int) {
        if (g.size < minCapacity) {
            g = g.copyOf(w_2.e(g.size, minCapacity))
            i = false
        } else if (i) {
            g = g.clone()
            i = false
        }
    }

    fun f(vararg e: Any?) {
        ArgumentChecks.requireElementsNotNull(e.size, e)
        g(h + e.size)
        e.copyInto(g, destinationOffset = h, endIndex = e.size)
        h += e.size
    }
}
