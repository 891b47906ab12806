/*
 * Records in a caller-supplied Ref.BooleanRef whether any visited class id equals s_2.b; b returns
 * null for every id and a does nothing.
 */
package app.classfilter

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.java.s_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.n_2
import kotlin.reflect.jvm.internal.impl.name.b_2
import source.ElementSource

class FlagSettingVisitor(
    private val found: Ref.BooleanRef
) : n_2.c {

    override fun b(classId: b_2, source: ElementSource): n_2.a_2? {
        if (classId == s_2.b) {
            found.element = true
        }
        return null
    }

    override fun a() = Unit
}
