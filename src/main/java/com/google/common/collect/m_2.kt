package com.google.common.collect

import app.text.ViewKeywords

abstract class m_2 : ImmutableCollection.Builder<Any?>() {

    @JvmField
    var g: Array<Any?>

    init {
        CollectPreconditions.checkNonnegative(4, "initialCapacity")
        g = arrayOfNulls(4)
    }

    @JvmField
    var h = 0

    // When true, g is copied before it is changed again
    @JvmField
    var i = false

    fun g(minCapacity: Int) {
        if (g.size < minCapacity) {
            g = g.copyOf(ViewKeywords.newCapacity(g.size, minCapacity))
            i = false
        } else if (i) {
            g = g.clone()
            i = false
        }
    }

    fun f(vararg e: Any?) {
        ObjectArrays.checkElementsNotNull(e, e.size)
        g(h + e.size)
        e.copyInto(g, destinationOffset = h, endIndex = e.size)
        h += e.size
    }
}
