/*
 * Tests ArrayBasedBuilder's growth and copy-on-write through a small subclass. add appends one
 * element, and build copies the first size slots of contents into an ImmutableList.
 */
package com.google.common.collect

import org.junit.Assert.*
import org.junit.Test

class ArrayBasedBuilderTest {
    private val builder = object : ArrayBasedBuilder() {
        override fun add(element: Any?) = apply { addElements(element) }
        // copyOf(size) drops the spare slots, so only the added elements reach the list.
        override fun build(): ImmutableCollection<Any?> = ImmutableList.copyOf(contents.copyOf(size))
    }

    @Test
    fun growsAndCopiesBeforeWritingShared() {
        builder.addElements(1, 2, 3, 4, 5)
        // After five elements the backing array has six slots, one more than it holds.
        assertEquals(6, builder.contents.size)
        assertEquals(listOf(1, 2, 3, 4, 5), builder.build())
        val shared = builder.contents
        // With forceCopy set, the next write has to go to a new array, so the array captured as
        // shared is left unchanged.
        builder.forceCopy = true
        builder.add(6)
        assertNotSame(shared, builder.contents)
        // 6 went only into the new array, so slot 5 of the old one is still null.
        assertNull(shared[5])
        // A null anywhere among the added elements makes addElements throw.
        assertThrows(NullPointerException::class.java) { builder.addElements(7, null) }
    }
}
