/*
 * Holds stateless static helpers in two groups: asJsonEncoder and asJsonDecoder narrow a generic
 * kotlinx.serialization Encoder or Decoder to its JSON subtype. If the object is not the JSON
 * subtype, they throw IllegalStateException naming its actual class. countWays sums coefficients
 * that it gets from binomial. No call depends on another having run first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package json.util

import kotlin.collections.EmptyList
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

class JsonSerializerUtil {

    constructor()

    constructor(storageManager: StorageManager, samWithReceiverResolvers: EmptyList) {
        storageManager.c()
    }

    companion object {
        @JvmStatic
        fun asJsonEncoder(encoder: Encoder): JsonEncoder {
            val jsonEncoder = encoder as? JsonEncoder
            return jsonEncoder ?: throw IllegalStateException(
                "This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${encoder::class}"
            )
        }

        @JvmStatic
        fun asJsonDecoder(decoder: Decoder): JsonDecoder {
            val jsonDecoder = decoder as? JsonDecoder
            return jsonDecoder ?: throw IllegalStateException(
                "This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${decoder::class}"
            )
        }

        /**
         * For each position i except the last, and each value j below seq[i], adds binomial(c - 1,
         * d - 2), the ways to split the remaining total c into d - 1 positive parts, less those
         * with a part above m; n then drops by seq[i]. Example: seq [2, 1] with m 5 gives c 2, d
         * 2, k 1 and returns 1.
         */
        @JvmStatic
        fun countWays(seq: IntArray, m: Int, fea: Boolean): Int {
            var n = seq.sum()
            var count = 0
            var ope = 0
            for (i in 0 until (seq.size - 1)) {
                ope = ope or (1 shl i)
                var j = 1
                while (j < seq[i]) {
                    val c = n - j
                    val d = seq.size - i
                    var k = binomial(c - 1, d - 2)
                    // ope still has bit i set on the first j of each position, and a position
                    // whose seq value is at most 1 never clears its bit, so this term applies only
                    // from the second j on and only if every earlier position ran its loop.
                    if (fea && ope == 0 && c - (d - 1) >= d - 1)
                        k -= binomial(c - d, d - 2)
                    when (d - 1) {
                        1 -> {
                            if (c > m)
                                k -= 1
                        }
                        else -> {
                            var x = 0
                            for (y in (m + 1)..(c - (d - 2))) {
                                x += binomial(c - y - 1, d - 3)
                            }
                            k -= (seq.size - (i + 1)) * x
                        }
                    }
                    count += k
                    j++
                    ope = ope and (1 shl i).inv()
                }
                n -= j
            }
            return count
        }

        /**
         * Multiplies n down to max(k, n - k) + 1 and divides by 1, 2, … along the way, so each
         * step stays an exact integer; binomial(5, 2) goes 5, then 20 / 2 = 10.
         */
        @JvmStatic
        fun binomial(n: Int, k: Int): Int {
            var x = n
            var y = k
            var z = x - y
            if (z > y) {
                val temp = z
                z = y
                y = temp
            }
            var w = 1
            var v = 1
            while (x > y) {
                w *= x
                if (v <= z) {
                    w /= v
                    v++
                }
                x--
            }
            while (v <= z) {
                w /= v
                v++
            }
            return w
        }
    }
}
