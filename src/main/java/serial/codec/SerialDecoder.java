package serial.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.u0_2;

/**
 * Reads structure elements by their index in the descriptor. Some readers take u0_2 rather than
 * SerialDescriptor, so callers must pass the matching type.
 */
public interface SerialDecoder {

    double decodeDoubleElement(u0_2 descriptor, int index);

    kotlinx.serialization.modules.c_2 getSerializersModule();

    void beginStructure(SerialDescriptor descriptor);

    short decodeShortElement(u0_2 descriptor, int index);

    float decodeFloatElement(u0_2 descriptor, int index);

    char decodeCharElement(u0_2 descriptor, int index);

    long decodeLongElement(SerialDescriptor descriptor, int index);

    byte decodeByteElement(u0_2 descriptor, int index);

    int decodeIntElement(SerialDescriptor descriptor, int index);

    /**
     * The result comes back as an untyped Object, so callers cast it to the expected type.
     */
    Object decodeSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.a_2 deserializer, Object previousValue);

    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.a_2 deserializer, Object previousValue);

    int decodeCollectionSize(SerialDescriptor descriptor);

    Decoder decodeInlineElement(u0_2 descriptor, int index);

    final class Companion {
    }
}
