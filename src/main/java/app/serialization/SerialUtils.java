package app.serialization;

import app.datastore.BuilderLambda;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PlatformKt;

/** Serializer lookups and descriptor building of the serialization library. */
public final class SerialUtils {
    private SerialUtils() {
    }

    /** The serializer the compiler plugin generated for the class, or null. */
    public static KSerializer<?> lookupSerializer(KClass<?> c) {
        return PlatformKt.compiledSerializerImpl(c);
    }

    public static SerialDescriptor buildDescriptor(String name, SerialKind kind, SerialDescriptor[] typeParameters, BuilderLambda builder) {
        return SerialDescriptorsKt.buildSerialDescriptor(name, kind, typeParameters, builder);
    }
}
