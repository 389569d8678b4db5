/*
 * Tests that LambdaObserver passes each change to its callback. It also tests that equality and
 * hash code depend only on that callback, not on the int argument.
 */
package app.ads

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import org.junit.Assert.*
import org.junit.Test

class LambdaObserverTest {
    @Test
    fun delegatesAndComparesByCallback() {
        val seen = mutableListOf<Any?>()
        val callback: (Any?) -> Unit = { seen += it }
        val observer = LambdaObserver(0, callback)
        observer.onChanged("x")
        assertEquals(listOf("x"), seen)
        // Observers with ints 0 and 1 are equal because they share the same callback.
        assertEquals(observer, LambdaObserver(1, callback))
        assertEquals(observer.hashCode(), LambdaObserver(1, callback).hashCode())
        // A different lambda makes the observers unequal, even with the same int.
        assertNotEquals(observer, LambdaObserver(0) { })
        assertNotEquals(observer, "x")
        class OtherAdapter(val f: Function<*>) : Observer<Any?>, FunctionAdapter {
            override fun onChanged(value: Any?) {}
            override fun getFunctionDelegate(): Function<*> = f
        }
        // Equality also holds with any Observer that is a FunctionAdapter and returns the same
        // function delegate.
        assertEquals(observer, OtherAdapter(callback))
        assertNotEquals(observer, OtherAdapter { _: Any? -> })
    }
}
