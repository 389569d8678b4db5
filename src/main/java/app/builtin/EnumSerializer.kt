package app.builtin

import kotlinx.serialization.descriptors.SerialDescriptor

/** An enum's serializer parts: its [values], a descriptor given in place of the built one, and its annotations. */
class EnumSerializer(@JvmField val values: Array<out Enum<*>>, @JvmField val overrideDescriptor: SerialDescriptor? = null) {
    @JvmField var annotations: List<Annotation> = emptyList()
}
