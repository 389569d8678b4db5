package descriptor

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A descriptor bound to the class [kClass] it describes in context: its serial name says so.
 */
class ContextualDescriptor(val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName: String = original.serialName + "<" + kClass.simpleName + ">"

    override fun equals(other: Any?): Boolean =
        other is ContextualDescriptor && original == other.original && kClass == other.kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()
}
