/*
 * Callable that finishes the given edit activity when invoked.
 */
package com.brivono.finder.torres.friend

class FriendEditFinishAction(private val activity: FriendEditActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
