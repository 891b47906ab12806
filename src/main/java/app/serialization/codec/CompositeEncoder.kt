package app.serialization.codec

import kotlinx.serialization.descriptors.e
import kotlinx.serialization.g
import kotlinx.serialization.internal.i1_2

/**
 * Writes the elements of one structure returned by Encoder.beginStructure or beginCollection. Each
 * index is the element's position in its descriptor. encodeIntElement takes index and value before
 * descriptor, unlike the other element writers, so positional calls must follow that order. Byte,
 * Short, Double, Char and inline writers take an i1_2 descriptor rather than e. n and n0 share one
 * signature.
 */
public interface CompositeEncoder {

    /**
     * Returns an [Encoder] for the inline element at [index] in [descriptor].
     */
    public fun encodeInlineElement(descriptor: i1_2, index: Int): Encoder

    /**
     * Encodes end of the structure.
     */
    public fun endStructure(descriptor: e)

    /**
     * Checks whether the element at position [index] should be encoded.
     */
    public fun shouldEncodeElementDefault(descriptor: e, index: Int): Boolean

    /**
     * Encodes single [Boolean] value for the element at the given [index] in the current structure.
     */
    public fun encodeBooleanElement(descriptor: e, index: Int, value: Boolean)

    /**
     * Encodes single [Byte] value for the element at the given [index] in the current structure.
     */
    public fun encodeByteElement(descriptor: i1_2, index: Int, value: Byte)

    /**
     * Encodes single [Short] value for the element at the given [index] in the current structure.
     */
    public fun encodeShortElement(descriptor: i1_2, index: Int, value: Short)

    /**
     *  Encodes single [Int] value for the element at the given [index] in the current structure.
     */
    public fun encodeIntElement(index: Int, value: Int, descriptor: e)

    /**
     * Encodes single [Long] value for the element at the given [index] in the current structure.
     */
    public fun encodeLongElement(descriptor: e, index: Int, value: Long)

    /**
     * Encodes single [Float] value for the element at the given [index] in the current structure.
     */
    public fun encodeFloatElement(descriptor: e, index: Int, value: Float)

    /**
     * Encodes single [Double] value for the element at the given [index] in the current structure.
     */
    public fun encodeDoubleElement(descriptor: i1_2, index: Int, value: Double)

    /**
     * Encodes single [Char] value for the element at the given [index] in the current structure.
     */
    public fun encodeCharElement(descriptor: i1_2, index: Int, value: Char)

    /**
     * Encodes single [String] value for the element at the given [index] in the current structure.
     */
    public fun encodeStringElement(descriptor: e, index: Int, value: String)

    /**
     * Encodes the element [value] at position [index] with the given [serializer].
     */
    public fun <T> n(
        descriptor: e,
        index: Int,
        serializer: g<in T>,
        value: T
    )

    /**
     * Encodes the element [value] at position [index] with the given [serializer].
     */
    public fun <T> n0(
        descriptor: e,
        index: Int,
        serializer: g<in T>,
        value: T
    )
}
