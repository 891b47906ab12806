/*
 * Constraint lambda that links a ConstraintLayout child's top edge to its parent's top, and
 * expects a ConstrainScope argument.
 */
package com.brivono.finder.torres.setting

import androidx.constraintlayout.compose.ConstrainScope

class ConstrainTopToParent : (Any?) -> Unit {
    override fun invoke(begin: Any?) {
        val createRefs = begin as ConstrainScope
        createRefs.top.linkTo(createRefs.parent.top)
    }
}
