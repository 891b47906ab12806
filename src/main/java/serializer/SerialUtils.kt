/*
 * Runs one encoding step for text held in a ProviderHandler, and resolves kotlinx.serialization
 * serializers for types and built-in collection classes. writeEncodedChar reads context.text at
 * context.pos and does one of three things: it packs two digits into one char, it writes a
 * mode-switch char and sets context.mode, or it writes a shifted char. The companion builds
 * serializer lists and maps classes onto the library's internal collection serializers, which the
 * file-level Suppress makes reachable. It also holds a segment search for okio's
 * SegmentedByteString and a JSON char-to-token lookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializer

import com.google.common.collect.z3_2
import encoding.CharEncoder
import encoding.ProviderHandler
import util.GeoDistance
import mapping.ClassMapping
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.PairSerializer
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.internal.f1_2
import kotlinx.serialization.modules.SerializersModule
import okio.SegmentedByteString
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

open class SerialUtils : AdsScheduler, CharEncoder {
    override fun writeEncodedChar(context: ProviderHandler) {
        var position = context.pos
        val text = context.text
        val length = text.length
        var digitCount = 0
        var ch = '\u0000'

        if (position < length) {
            ch = text[position]
            // Counts the run of consecutive digits starting at context.pos; position moves ahead,
            // but context.pos stays put until a branch below consumes input.
            while (GeoDistance.isDigit(ch) && position < length) {
                digitCount++
                position++
                if (position < length) {
                    ch = text[position]
                }
            }
        }
        // Any run of two or more digits uses only its first two. For "1234" this writes 1*10 + 2 +
        // 130 = 142 as one char, advances pos by 2 and leaves "34" for the next call. A lone digit
        // falls through to the steps below.
        if (digitCount >= 2) {
            val first = text[context.pos]
            val second = text[context.pos + 1]
            if (!GeoDistance.isDigit(first) || !GeoDistance.isDigit(second)) {
                throw IllegalArgumentException("not digits: $first$second")
            } else {
                context.writeChar((second - '0' + (first - '0') * 10 + 130).toChar())
                context.pos += 2
                return
            }
        }

        var code = context.currentChar()
        val newMode = GeoDistance.detectMode(text, context.pos, 0)

        // A nonzero mode writes a switch char and stores the mode without advancing pos, so the
        // character at pos is left for the next step. Modes outside 1..5 throw.
        if (newMode != 0) {
            when (newMode) {
                1 -> {
                    context.writeChar('æ')
                    context.mode = 1
                }
                2 -> {
                    context.writeChar('ï')
                    context.mode = 2
                }
                3 -> {
                    context.writeChar('î')
                    context.mode = 3
                }
                4 -> {
                    context.writeChar('ð')
                    context.mode = 4
                }
                5 -> {
                    context.writeChar('ç')
                    context.mode = 5
                }
                else -> throw IllegalStateException("Illegal mode: $newMode")
            }
        } else if (GeoDistance.isExtendedAscii(code.toChar())) {
            // Characters that isExtendedAscii accepts get the 'ë' prefix char followed by their
            // code minus 127, so code 200 is written as 73.
            context.writeChar('ë')
            code -= 127
            context.writeChar(code.toChar())
            context.pos += 1
        } else {
            // Every other character is written as its code plus one, so 'A' (65) becomes 66, and
            // it consumes one input position.
            context.writeChar((code + 1).toChar())
            context.pos += 1
        }
    }

    companion object {
        /**
         * Takes the serializer for type from z3_2.i with an unchecked cast to KSerializer<Any>. A
         * null result becomes a SerializationException whose message embeds the simpleName of
         * f1_2.c(type).
         */
        @JvmStatic
        fun serializerOrThrow(moduleInstance: SerializersModule, type: KType): KSerializer<Any> {
            @Suppress("UNCHECKED_CAST")
            return (z3_2.i(
                moduleInstance,
                type,
                true
            )
                ?: throw SerializationException(
                    "Serializer for class '" + f1_2.c(type).simpleName +
                            "' is not found.\nMark the class as @Serializable or provide the serializer explicitly."
                )) as KSerializer<Any>
        }

        /**
         * Resolves one serializer per type argument and keeps their order. With forClass false, a
         * null lookup for any argument makes the whole result null. With forClass true, each
         * lookup goes through serializerOrThrow, so a missing one throws instead. An empty list
         * yields an empty ArrayList either way.
         */
        @JvmStatic
        fun typeSerializers(
            moduleInstance: SerializersModule,
            typeArguments: List<KType>,
            forClass: Boolean
        ): ArrayList<KSerializer<Any>>? {
            if (!forClass) {
                val result = ArrayList<KSerializer<Any>>(typeArguments.size)
                for (type in typeArguments) {
                    @Suppress("UNCHECKED_CAST")
                    val cachedSerializer =
                        z3_2.i(
                            moduleInstance,
                            type,
                            false
                        ) as KSerializer<Any>?
                            ?: return null  // any missing argument serializer aborts the lookup
                    result.add(cachedSerializer)
                }
                return result
            } else {
                return typeArguments.mapTo(ArrayList(typeArguments.size)) { type ->
                    serializerOrThrow(moduleInstance, type)
                }
            }
        }

        /**
         * Finds the segment index for byte offset pos by searching pos + 1 among the first
         * segments.size directory entries. It returns the exact hit, or else the insertion point
         * low. If those entries begin 3, 8, pos 2 searches 3 and returns 0, while pos 3 searches
         * 4, misses, and returns 1.
         */
        @JvmStatic
        fun SegmentedByteString.segmentIndex(pos: Int): Int {
            val segmentsIndex = this.directory
            val value = pos + 1
            // Binary search for pos + 1 among the segment offsets
            var low = 0
            var high = this.segments.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midVal = segmentsIndex[mid]
                if (midVal < value) {
                    low = mid + 1
                } else if (midVal > value) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            val result = -low - 1
            return if (result >= 0) result else result.inv()
        }

        /**
         * Maps kClass onto a built-in serializer, taking element serializers from list by
         * position. Lists, sets and arrays take one, maps, entries and pairs take two, and triples
         * take three, so list must hold that many or indexing throws. The named classes are tested
         * before the array case.
         */
        @JvmStatic
        fun createSerializer(
            kClass: KClass<*>,
            types: List<KType>,
            list: ArrayList<KSerializer<*>>
        ): KSerializer<*>? {
            var cachedSerializer: KSerializer<*>? = null
            @Suppress("UNCHECKED_CAST")
            when {
                // collections
                kClass == Collection::class ||
                        kClass == List::class ||
                        kClass == MutableList::class ||
                        kClass == ArrayList::class ->
                    cachedSerializer = ArrayListSerializer(list[0] as KSerializer<Any>)

                kClass == HashSet::class ->
                    cachedSerializer = HashSetSerializer(list[0] as KSerializer<Any>)

                kClass == Set::class ||
                        kClass == MutableSet::class ||
                        kClass == LinkedHashSet::class ->
                    cachedSerializer = LinkedHashSetSerializer(list[0] as KSerializer<Any>)

                kClass == HashMap::class ->
                    cachedSerializer = HashMapSerializer(list[0] as KSerializer<Any>, list[1] as KSerializer<Any>)

                kClass == Map::class ||
                        kClass == MutableMap::class ||
                        kClass == LinkedHashMap::class ->
                    cachedSerializer =
                        LinkedHashMapSerializer(list[0] as KSerializer<Any>, list[1] as KSerializer<Any>)

                kClass == Map.Entry::class ->
                    cachedSerializer = MapEntrySerializer(list[0] as KSerializer<Any>, list[1] as KSerializer<Any>)

                kClass == Pair::class ->
                    cachedSerializer = PairSerializer(list[0] as KSerializer<Any>, list[1] as KSerializer<Any>)

                kClass == Triple::class ->
                    cachedSerializer =
                        TripleSerializer(
                            list[0] as KSerializer<Any>,
                            list[1] as KSerializer<Any>,
                            list[2] as KSerializer<Any>
                        )

                // The array element class comes from the classifier of types[0], so types must be
                // non-empty and that classifier must be a KClass.
                ClassMapping.javaClassOf(kClass).isArray ->
                    cachedSerializer = ReferenceArraySerializer(
                        types[0].classifier as KClass<Any>,
                        list[0] as KSerializer<Any>
                    )
            }

            // Any class left unmatched is passed, together with every serializer in list, to
            // d_2.e, and its result is returned as is.
            if (cachedSerializer == null) {
                cachedSerializer = com.zenralix.matrix.api.d_2.e(kClass, *list.toTypedArray())

            }
            return cachedSerializer
        }

        /**
         * Only chars below '~' (code 126) index CHAR_TO_TOKEN, which keeps the index at 125 or
         * less; '~' and everything above it return 0.
         */
        @JvmStatic
        fun lookupJsonClass(c: Char): Byte {
            if (c < '~') {
                return kotlinx.serialization.json.internal.CharMappings.CHAR_TO_TOKEN[c.code]
            }
            return 0
        }
    }
}
