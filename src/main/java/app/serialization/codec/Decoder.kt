package app.serialization.codec

import kotlinx.serialization.b_2
import kotlinx.serialization.descriptors.e

/**
 * Reads single values from the input. Composite data goes through the CompositeDecoder from
 * beginStructure, and inline values through decodeInline. Q and i0 both decode a Boolean with the
 * same signature. decodeEnum yields an ordinal, so reordering enum entries changes which entry a
 * stored number maps to.
 */
public interface Decoder {

    /**
     * Returns a [Decoder] for the inline value described by [descriptor].
     */
    public fun decodeInline(descriptor: e): Decoder

    /**
     * Decodes a single [Char] value.
     */
    public fun decodeChar(): Char

    /**
     * Returns the ordinal of the decoded enum entry within [enumDescriptor].
     */
    public fun decodeEnum(enumDescriptor: e): Int

    /**
     * Decodes a [Boolean] value from the input.
     */
    public fun Q(): Boolean

    /**
     * Decodes a single [Long] value.
     */
    public fun decodeLong(): Long

    /**
     * Decodes a single [Int] value.
     */
    public fun decodeInt(): Int

    /**
     * Decodes a single [Float] value.
     */
    public fun decodeFloat(): Float

    /**
     * Decodes a single [Double] value.
     */
    public fun decodeDouble(): Double

    /**
     * Decodes a single [Short] value.
     */
    public fun decodeShort(): Short

    /**
     * Decodes a single [Byte] value.
     */
    public fun decodeByte(): Byte

    /**
     * Decodes a [Boolean] value from the input.
     */
    public fun i0(): Boolean

    /**
     * Decodes a single [String] value.
     */
    public fun decodeString(): String

    /**
     * Decodes a value using the given deserializer of a (potentially generic) type [T].
     */
    public fun <T> decodeSerializableValue(deserializer: b_2<T>): T

    /**
     * Begins structured decoding of a composite data structure, such as class or collection.
     */
    public fun beginStructure(descriptor: e): CompositeDecoder

}
