/*
 * Declares a reader for structured data. After beginStructure for a descriptor, it pulls each
 * element by descriptor and index, with one method per primitive type plus String, serializable,
 * nullable and inline elements.
 */
package serial.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * Reads structure elements by their index in the descriptor. Some readers took an internal
 * descriptor class (R8 name u0) rather than SerialDescriptor; all now take SerialDescriptor.
 */
public interface SerialDecoder {

    double decodeDoubleElement(SerialDescriptor descriptor, int index);

    kotlinx.serialization.modules.SerializersModule getSerializersModule();

    void beginStructure(SerialDescriptor descriptor);

    short decodeShortElement(SerialDescriptor descriptor, int index);

    float decodeFloatElement(SerialDescriptor descriptor, int index);

    char decodeCharElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(SerialDescriptor descriptor, int index);

    byte decodeByteElement(SerialDescriptor descriptor, int index);

    int decodeIntElement(SerialDescriptor descriptor, int index);

    /**
     * Besides the slot, takes the deserializer that builds the element and previousValue, the
     * value already held for that slot, if any.
     */
    Object decodeSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.DeserializationStrategy deserializer, Object previousValue);

    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.DeserializationStrategy deserializer, Object previousValue);

    /**
     * Takes only the descriptor, with no index, unlike the element readers.
     */
    int decodeCollectionSize(SerialDescriptor descriptor);

    /**
     * Returns a Decoder rather than a value, so the element at the index is then read through that
     * single-value API.
     */
    Decoder decodeInlineElement(SerialDescriptor descriptor, int index);

    final class Companion {
    }
}
