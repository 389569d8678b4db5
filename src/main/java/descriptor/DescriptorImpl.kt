package descriptor

import app.datastore.AppObjectFactory
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A built descriptor together with its type parameters ([parts]); its hash is worked out once.
 */
class DescriptorImpl(val original: SerialDescriptor, val parts: Array<SerialDescriptor>) : SerialDescriptor by original {
    private val hash by lazy { AppObjectFactory(this, 12).invoke() as Int }

    override fun equals(other: Any?): Boolean = other is DescriptorImpl && original == other.original

    override fun hashCode(): Int = hash

    override fun toString(): String = original.toString()
}
