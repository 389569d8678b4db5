/*
 * Computes a hash code for a descriptor from four parts. Each part is folded in with the usual
 * multiply-by-31 step: the serial name, the type-parameter array, the element serial names in
 * order, and the element kinds in order.
 */
package hashing

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

/**
 * The hash of a descriptor: its name, type parameters, and its elements' names and kinds.
 */
object Hashing {
    @OptIn(ExperimentalSerializationApi::class)
    fun hashOf(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        val elements = descriptor.elementDescriptors
        // The fold starts at 1, so a descriptor with no elements contributes 1 here. The element
        // order changes the result.
        result = 31 * result + elements.fold(1) { hash, element -> 31 * hash + element.serialName.hashCode() }
        // Two descriptors whose element names match but whose kinds differ still hash differently.
        result = 31 * result + elements.fold(1) { hash, element -> 31 * hash + element.kind.hashCode() }
        return result
    }
}
