/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each changed value to
 * the callback whatever kind is. As a FunctionAdapter it exposes that function as its delegate, so
 * equality and hashing follow the wrapped function rather than the wrapper.
 */
package app.ads

import androidx.lifecycle.Observer
import app.util.ByteJoiner
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver(
    val kind:Int,
    val callback: Function1<Any?, *>
) : Observer<Any?>, FunctionAdapter {
    init { ByteJoiner.decode(byteArrayOf(), byteArrayOf()) }
    override fun onChanged(value: Any?) {
       when(kind){
           0->callback(value)
           else->callback(value)
       }
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Any Observer that is also a FunctionAdapter is equal when its delegate equals this callback,
     * so two wrappers around one function match.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate
            else -> other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            0 -> callback.hashCode()
            else -> callback.hashCode()
        }

    }
}
