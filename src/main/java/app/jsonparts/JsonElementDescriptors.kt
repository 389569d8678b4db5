/*
 * Each field is a function, not a descriptor, so nothing is built until the function is called.
 * That matches the () -> SerialDescriptor form that DeferredDescriptor takes.
 */
package app.jsonparts

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The descriptors of the kinds of JSON element, each given when asked for. */
object JsonElementDescriptors {
    @JvmField val PRIMITIVE: () -> SerialDescriptor = { JsonPrimitive.serializer().descriptor }
    @JvmField val NULL: () -> SerialDescriptor = { JsonNull.serializer().descriptor }
    /**
     * The literal kind has no serializer here. It is described as a primitive string under its own
     * serial name.
     */
    @JvmField val LITERAL: () -> SerialDescriptor = { PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING) }
    @JvmField val OBJECT: () -> SerialDescriptor = { JsonObject.serializer().descriptor }
    @JvmField val ARRAY: () -> SerialDescriptor = { JsonArray.serializer().descriptor }
}
