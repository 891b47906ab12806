package app.serialization.codec

import kotlinx.serialization.descriptors.e
import kotlinx.serialization.g
import kotlinx.serialization.modules.c

/**
 * Type-specific encoding methods of a serialization format.
 */
public interface Encoder {

    /**
     * Serializers module used by this encoder.
     */
    public val serializersModule: c

    /**
     * Returns an [Encoder] for the inline value described by [descriptor].
     */
    public fun encodeInline(descriptor: e): Encoder

    /**
     * Encodes [Long] value.
     */
    public fun encodeLong(value: Long)

    /**
     * Encodes [Int] value.
     */
    public fun encodeInt(value: Int)

    /**
     * Encodes [Float] value.
     */
    public fun encodeFloat(value: Float)

    /**
     * Encodes [Double] value.
     */
    public fun encodeDouble(value: Double)

    /**
     * Encodes [Short] value.
     */
    public fun encodeShort(value: Short)

    /**
     * Encodes [Byte] value.
     */
    public fun encodeByte(value: Byte)

    /**
     * Encodes [Boolean] value.
     */
    public fun encodeBoolean(value: Boolean)

    /**
     * Encodes [String] value.
     */
    public fun encodeString(value: String)

    /**
     * Encodes [Char] value.
     */
    public fun encodeChar(value: Char)

    /**
     * Encodes an instance of a type [T] using the given [serializer][g].
     */
    public fun <T> encodeSerializableValue(serializer: g<in T>, value: T)

    /**
     * Encodes absence of a value.
     */
    public fun encodeNull()


    /**
     * Marks the following value as not being `null`.
     */
    public fun encodeNotNullMark()


    /**
     * Writes the entry at position index within enumDescriptor.
     */
    public fun encodeEnum(enumDescriptor: e, index: Int)
    /**
     * The element count is passed up front, so it must be known before any element is written.
     */
    public fun beginCollection(descriptor: e, collectionSize: Int): CompositeEncoder
    /**
     * The elements of a class-like structure are then written through the returned
     * CompositeEncoder.
     */
    public fun beginStructure(descriptor: e): CompositeEncoder

    /**
     * JvmStatic lets Java callers use encodeNullableSerializableValue without going through the
     * object instance.
     */
    public object EncoderHelper {
        /**
         * Encodes [value] directly when the serializer's descriptor accepts it as is,
         * otherwise writes a null or a not-null mark followed by the value.
         */
        @JvmStatic
        public fun <T> encodeNullableSerializableValue(encoder: Encoder, serializer: g<in T>, value: T) {
            // When descriptor.b() is true, the serializer receives the value as is, null included,
            // and no mark is written.
            if (serializer.descriptor.b()) {
                encoder.encodeSerializableValue(serializer, value)
            } else {
                // A null value writes only the null marker, and the serializer is never called.
                if (value == null) encoder.encodeNull()
                else {
                    // The mark goes before the value so the output tells a present value apart
                    // from a null.
                    encoder.encodeNotNullMark()
                    encoder.encodeSerializableValue(serializer, value)
                }
            }
        }
    }
}
