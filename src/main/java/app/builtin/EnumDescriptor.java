package app.builtin;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Descriptor of an enum: one element per constant. */
public class EnumDescriptor extends PluginGeneratedSerialDescriptor {
    public EnumDescriptor(String name, int elementsCount) {
        super(name, null, elementsCount);
    }

    @Override
    public SerialKind getKind() {
        return SerialKind.ENUM.INSTANCE;
    }
}
