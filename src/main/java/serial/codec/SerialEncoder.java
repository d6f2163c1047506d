package serial.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.f_2;
import kotlinx.serialization.internal.u0_2;

/**
 * Writes structure elements by index. As in the decoder, some writers take u0_2 and others take
 * SerialDescriptor.
 */
public interface SerialEncoder {

    void encodeLongElement(SerialDescriptor descriptor, int index, long value);

    boolean shouldEncodeElementDefault(SerialDescriptor descriptor);

    void beginStructure(SerialDescriptor descriptor);

    void encodeShortElement(u0_2 descriptor, int index, short value);

    void encodeCharElement(u0_2 descriptor, int index, char value);

    void encodeSerializableElement(SerialDescriptor descriptor, int index, f_2 serializer, Object value);

    /**
     * Unlike the other methods, the index comes before the descriptor here.
     */
    void encodeCollectionSize(int index, int count, SerialDescriptor descriptor);

    void encodeByteElement(u0_2 descriptor, int index, byte value);

    void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);

    void encodeStringElement(SerialDescriptor descriptor, int index, String value);

    void encodeFloatElement(u0_2 descriptor, int index, float value);

    /**
     * Returns an Encoder to continue writing into, rather than writing the element directly.
     */
    Encoder beginCollection(u0_2 descriptor, int index);

    void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, f_2 serializer, Object value);

    void encodeDoubleElement(u0_2 descriptor, int index, double value);
}
