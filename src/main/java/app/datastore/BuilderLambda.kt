package app.datastore

import app.builtin.EnumSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Builds a class descriptor for [serializer]; [kind] 12 gives it the serializer's annotations. */
class BuilderLambda(private val serializer: EnumSerializer, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            12 -> builder.annotations = serializer.annotations
        }
    }
}
