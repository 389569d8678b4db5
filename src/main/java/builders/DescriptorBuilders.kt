/*
 * Builds a serial descriptor of a chosen kind through the library's buildSerialDescriptor. It
 * wraps the result in DescriptorImpl together with the same type-parameter array, so the
 * parameters stay reachable beside it.
 */
package builders

import descriptor.DescriptorImpl
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Builds descriptors of a given kind, keeping their type parameters.
 */
object DescriptorBuilders {
    /**
     * buildSerialDescriptor is marked as internal serialization API, so using it requires this
     * opt-in.
     */
    @OptIn(InternalSerializationApi::class)
    fun build(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (ClassSerialDescriptorBuilder) -> Unit
    ): DescriptorImpl {
        // The spread passes a copy of typeParameters as varargs, while DescriptorImpl keeps the
        // original array.
        return DescriptorImpl(buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder), typeParameters)
    }
}
