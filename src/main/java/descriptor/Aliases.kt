package descriptor

/** The descriptor types the merged serialization code reads. */
typealias Descriptor = kotlinx.serialization.descriptors.SerialDescriptor

typealias OpenKind = kotlinx.serialization.descriptors.PolymorphicKind.OPEN
