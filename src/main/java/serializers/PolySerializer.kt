package serializers

/** The polymorphic serializer the merged code reads. */
typealias PolySerializer = kotlinx.serialization.PolymorphicSerializer<*>
