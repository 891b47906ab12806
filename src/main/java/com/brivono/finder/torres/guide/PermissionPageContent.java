/*
 * Holds the arguments of one PermissionPage.ContentWidget call and replays them with each new
 * composer, so the dialog state, permission view model and both callbacks stay the same objects
 * across reruns.
 */
package com.brivono.finder.torres.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes PermissionPage.ContentWidget with the captured arguments when
 * its scope recomposes. It holds the same fields as PermissionPageWrapper but targets
 * ContentWidget instead of Scaffold.
 */
public final class PermissionPageContent implements Function2 {

    public final PermissionPage permissionPage;
    /**
     * Handed unchanged to ContentWidget on each rerun, so it stays shared with the caller that
     * created it.
     */
    public final MutableState<java.lang.Boolean> state;
    public final PermissionViewModel model;
    public final Function0 onAllow;
    public final Function0 onDeny;
    /**
     * Changed mask of the original call; invoke sets bit 0 in it so the rerun is not skipped.
     */
    public final int flags;

    public PermissionPageContent(PermissionPage permissionPage, MutableState<java.lang.Boolean> state, PermissionViewModel model, Function0 onAllow, Function0 onDeny, int flags) {
        this.permissionPage = permissionPage;
        this.state = state;
        this.model = model;
        this.onAllow = onAllow;
        this.onDeny = onDeny;
        this.flags = flags;
    }

    @java.lang.Override
    public final java.lang.Object invoke(final java.lang.Object o, final java.lang.Object o2) {
        final Composer composer = (Composer) o;
        ((java.lang.Number)o2).intValue();
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        final PermissionPage page = this.permissionPage;
        final MutableState<java.lang.Boolean> dialogState = this.state;
        final PermissionViewModel model = this.model;
        final Function0 onAllow = this.onAllow;
        final Function0 onDeny = this.onDeny;
        // Both callbacks are forwarded without being called here, and no trailing int follows the
        // mask.
        page.ContentWidget(dialogState, model, onAllow, onDeny, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }

}
