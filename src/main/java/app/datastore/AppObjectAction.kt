package app.datastore

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * The merged descriptor-builder blocks (picked by [kind]); kind 10 lays out a polymorphic value: its "type"
 * name and its contextual "value".
 */
class AppObjectAction(private val source: Any?, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        val serializer = source as PolymorphicSerializer<*>
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                SerialKind.CONTEXTUAL
            )
        )
    }
}
