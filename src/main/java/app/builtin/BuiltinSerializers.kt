package app.builtin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.reflect.KClass

/** The serializers that come with the library, by the class they serialize. */
object BuiltinSerializers {
    @JvmField val byClass: Map<KClass<*>, KSerializer<*>> = mapOf(
        String::class to String.serializer(), Char::class to Char.serializer(),
        Double::class to Double.serializer(), Float::class to Float.serializer(),
        Long::class to Long.serializer(), Int::class to Int.serializer(),
        Short::class to Short.serializer(), Byte::class to Byte.serializer(),
        Boolean::class to Boolean.serializer(), Unit::class to Unit.serializer(),
    )
}
