package app.serialization.codec

import kotlinx.serialization.b_2
import kotlinx.serialization.descriptors.e
import kotlinx.serialization.internal.i1_2
import kotlinx.serialization.modules.c

/**
 * Reads the elements of one structure returned by Decoder.beginStructure. Each index is an element
 * position within the descriptor passed with it. Byte, Short, Double, Char and inline readers take
 * an i1_2 descriptor, while the rest take e. c0 and x have the same signature. previousValue holds
 * an earlier value of that element, or null when there is none.
 */
public interface CompositeDecoder {
    /** Serializers module used by this decoder. */
    public val serializersModule: c

    /** Returns next element index in this [descriptor]. */
    public fun decodeElementIndex(descriptor: e): Int

    /**
     * Returns a [Decoder] for the inline element at [index] in [descriptor].
     */
    public fun decodeInlineElement(descriptor: i1_2, index: Int): Decoder

    /**
     * Decodes single [Boolean].
     */
    public fun decodeBooleanElement(descriptor: e, index: Int): Boolean

    /**
     * Decodes single [Byte].
     */
    public fun decodeByteElement(descriptor: i1_2, index: Int): Byte

    /**
     * Decodes single [Short].
     */
    public fun decodeShortElement(descriptor: i1_2, index: Int): Short

    /**
     *  Decodes single [Int].
     */
    public fun decodeIntElement(descriptor: e, index: Int): Int

    /**
     * Decodes single [Long].
     */
    public fun decodeLongElement(descriptor: e, index: Int): Long

    /**
     * Decodes single [Float].
     */
    public fun decodeFloatElement(descriptor: e, index: Int): Float

    /**
     * Decodes single [Double].
     */
    public fun decodeDoubleElement(descriptor: i1_2, index: Int): Double

    /**
     * Decodes single [Char].
     */
    public fun decodeCharElement(descriptor: i1_2, index: Int): Char

    /**
     * Decodes single [String].
     */
    public fun decodeStringElement(descriptor: e, index: Int): String

    /**
     * Decodes the element at [index] with the given [deserializer].
     */
    public fun <T> c0(
        descriptor: e,
        index: Int,
        deserializer: b_2<T>,
        previousValue: T?
    ): T

    /**
     * Decodes the element at [index] with the given [deserializer].
     *
     * @param previousValue previously decoded value of this element, if any
     */
    public fun <T> x(
        descriptor: e,
        index: Int,
        deserializer: b_2<T>,
        previousValue: T?
    ): T

    /**
     * Finishes structured decoding.
     */
    public fun endStructure(descriptor: e)
}
