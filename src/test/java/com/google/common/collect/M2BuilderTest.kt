package com.google.common.collect

import org.junit.Assert.*
import org.junit.Test

class M2BuilderTest {
    private val builder = object : m_2() {
        override fun add(element: Any?) = apply { f(element) }
        override fun build(): ImmutableCollection<Any?> = ImmutableList.copyOf(g.copyOf(h))
    }

    @Test
    fun growsAndCopiesBeforeWritingShared() {
        builder.f(1, 2, 3, 4, 5)
        assertEquals(6, builder.g.size)
        assertEquals(listOf(1, 2, 3, 4, 5), builder.build())
        val shared = builder.g
        builder.i = true
        builder.add(6)
        assertNotSame(shared, builder.g)
        assertNull(shared[5])
        assertThrows(NullPointerException::class.java) { builder.f(7, null) }
    }
}
