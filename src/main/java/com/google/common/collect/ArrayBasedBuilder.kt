/*
 * Collects elements in an array that starts with four slots. addElements rejects null elements,
 * then grows the array or unshares it before copying the new elements in after the first size
 * slots.
 */
package com.google.common.collect

import app.text.ViewKeywords

abstract class ArrayBasedBuilder : ImmutableCollection.Builder<Any?>() {

    @JvmField
    var contents: Array<Any?>

    init {
        CollectPreconditions.checkNonnegative(4, "initialCapacity")
        contents = arrayOfNulls(4)
    }

    @JvmField
    var size = 0

    // When true, contents is copied before it is changed again
    @JvmField
    var forceCopy = false

    fun getReadyToExpandTo(minCapacity: Int) {
        if (contents.size < minCapacity) {
            contents = contents.copyOf(ViewKeywords.newCapacity(contents.size, minCapacity))
            forceCopy = false
        } else if (forceCopy) {
            contents = contents.clone()
            forceCopy = false
        }
    }

    fun addElements(vararg e: Any?) {
        ObjectArrays.checkElementsNotNull(e, e.size)
        getReadyToExpandTo(size + e.size)
        // Example: with size 3 and two elements added, capacity 4 is less than 5, so the array
        // grows; the elements land at indices 3 and 4 and size becomes 5.
        e.copyInto(contents, destinationOffset = size, endIndex = e.size)
        size += e.size
    }
}
