/*
 * Declares the writing side that matches SerialDecoder. After beginStructure, each
 * encode...Element method writes one value, typed per method, into the slot given by descriptor
 * and index, with serializer-based variants for objects and nullable values.
 */
package serial.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.SerializationStrategy;

/**
 * Writes structure elements by index. As in the decoder, some writers took an internal descriptor
 * class (R8 name u0) and others SerialDescriptor; all now take SerialDescriptor.
 */
public interface SerialEncoder {

    void encodeLongElement(SerialDescriptor descriptor, int index, long value);

    /**
     * Takes only a descriptor, so its answer covers the whole structure rather than one index.
     */
    boolean shouldEncodeElementDefault(SerialDescriptor descriptor);

    void beginStructure(SerialDescriptor descriptor);

    void encodeShortElement(SerialDescriptor descriptor, int index, short value);

    void encodeCharElement(SerialDescriptor descriptor, int index, char value);

    void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);

    /**
     * The argument order differs from the other methods here: index and count come first and the
     * descriptor last.
     */
    void encodeCollectionSize(int index, int count, SerialDescriptor descriptor);

    void encodeByteElement(SerialDescriptor descriptor, int index, byte value);

    void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);

    void encodeStringElement(SerialDescriptor descriptor, int index, String value);

    void encodeFloatElement(SerialDescriptor descriptor, int index, float value);

    /**
     * Returns an Encoder for writing the collection at the given index.
     */
    Encoder beginCollection(SerialDescriptor descriptor, int index);

    void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);

    void encodeDoubleElement(SerialDescriptor descriptor, int index, double value);
}
