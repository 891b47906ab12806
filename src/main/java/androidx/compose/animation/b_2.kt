/*
 * Its instance methods serve as small factories and callbacks for the interfaces g_2.a_2, h_2 and
 * l_2, and a chooses which parse function fromBundle uses. The companion holds unrelated static
 * helpers for multiset traversal, string building, path and layout arithmetic, and composer calls.
 * No state is shared beyond a.
 */
package androidx.compose.animation

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import com.applovin.exoplayer2.aq
import com.applovin.exoplayer2.d.g
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.g.e
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.l.h_2
import com.applovin.exoplayer2.m.o_2
import com.applovin.mediation.adapters.ByteDanceMediationAdapter
import com.google.android.libraries.places.internal.zzael
import com.google.common.collect.b5_2
import com.google.common.collect.c5_2
import com.google.common.collect.d5_2
import com.google.common.collect.i1_2
import com.google.common.collect.j2_2
import com.mbridge.msdk.foundation.tools.aa_2
import java.util.function.Consumer
import java.util.function.ObjIntConsumer

/** Shared factory/consumer whose [fromBundle] result is selected by [a], plus shared static helpers. */
class b_2(@JvmField val a: Int) : g_2.a_2<g_2>, h_2<Any?>, l_2 {
    override fun a(uri: Uri, map: Map<String, List<String>>): Array<com.applovin.exoplayer2.e.h_2> = b0_2.a(this, uri, map)

    /**
     * An argument that is not a g.a_2 throws ClassCastException.
     */
    override fun accept(o: Any?) {
        (o as g.a_2).hG()
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> = e.a()

    /**
     * a = 3 and a = 6 each pick their own parser, and any other value falls to o_2.a.
     */
    override fun fromBundle(bundle: Bundle): g_2 {
        when (a) {
            3 -> return aq.a(bundle)
            6 -> return com.applovin.exoplayer2.i.a_2.a(bundle)
            else -> return o_2.a(bundle)
        }
    }

    companion object {
        @JvmStatic
        fun a(multiset: d5_2<*>, consumer: Consumer<Any>) {
            // Walks the entry set rather than the elements, so each distinct element reaches
            // consumer once, wrapped by b5_2.
            multiset.entrySet().forEach(b5_2(consumer))
        }

        @JvmStatic
        fun b(multiset: d5_2<*>, consumer: ObjIntConsumer<Any>) {
            multiset.entrySet().forEach(c5_2(consumer))
        }

        @JvmStatic
        fun c(multiset: d5_2<*>): j2_2.b_2 {
            val spliterator = multiset.entrySet().spliterator()
            // and and or are evaluated left to right, giving (chars and 0x510) or 0x40; for
            // example, chars 0x4550 becomes 0x510 and then 0x550, and the size estimate is
            // multiset.size.
            return j2_2.a(spliterator, i1_2(1), spliterator.characteristics() and 0x510 or 0x40, multiset.size)
        }

        @JvmStatic
        fun d(value: Int, first: Int, second: Int, third: Int): Int = zzael.zzA(value) + first + second + third

        /**
         * Integer division truncates toward zero: width 100, placeable 40 and divisor 2 give 30,
         * width 30, placeable 45 and divisor 2 give -7, and a divisor of 0 throws
         * ArithmeticException.
         */
        @JvmStatic
        fun e(placeable: Placeable, width: Int, divisor: Int): Int = (width - placeable.width) / divisor

        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun f(composer: Composer, direction: LayoutDirection, block: Any?.(LayoutDirection) -> Unit, reusingComposer: Composer, updaterComposer: Composer): SkippableUpdater<Any?> {
            Updater<Any?>(composer).set(direction, block)
            // The three composer parameters may be the same object, and each step uses only its
            // own argument.
            reusingComposer.enableReusing()
            return SkippableUpdater(updaterComposer)
        }

        @JvmStatic
        fun g(x: Float, y: Float, dx: Float, dy: Float): PathBuilder {
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(x, y)
            // The end point is relative, so g(0, 0, 10, 5) draws a line from (0, 0) to (10, 5).
            pathBuilder.lineToRelative(dx, dy)
            return pathBuilder
        }

        @JvmStatic
        fun h(capacity: Int, number: Int, text: String): String {
            // capacity is only an initial size hint, so h(16, 7, "id=") returns "id=7".
            val stringBuilder: StringBuilder = StringBuilder(capacity).append(text)
            return stringBuilder.append(number).toString()
        }

        @JvmStatic
        fun i(prefix: String, suffix: String, tag: String) {
            // tag goes first and the joined prefix and suffix second.
            aa_2.a(tag, StringBuilder(prefix).append(suffix).toString())
        }

        @JvmStatic
        fun j(builder: StringBuilder, text: String, adapter: ByteDanceMediationAdapter) {
            // The caller's builder is changed, and text stays appended after the call.
            builder.append(text)
            val message: String = builder.toString()
            adapter.log(message)
        }

        @JvmStatic
        fun k(key: Int, composer: Composer, modifier: Modifier, paramName: String): Boolean {
            // The group opened here is left open, so the caller must close it with the matching
            // end call.
            composer.startReplaceableGroup(key)
            return isTraceInProgress()
        }
    }
}
