/*
 * Holds the arguments of one PermissionPage.Scaffold call and replays them whenever Compose reruns
 * the scope, keeping the same dialog state, view model and callbacks across runs.
 */
package com.brivono.finder.torres.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes PermissionPage.Scaffold with the captured dialog state,
 * view model and callbacks. It mirrors PermissionPageContent but targets the layout.
 */
public final class PermissionPageWrapper implements Function2 {

    public final PermissionPage permissionPage;
    public final MutableState<java.lang.Boolean> state;
    public final PermissionViewModel model;
    public final Function0 onAllow;
    public final Function0 onDeny;
    /**
     * Changed mask of the first call, with bit 0 added in invoke to force the rerun.
     */
    public final int changed;

    public PermissionPageWrapper(PermissionPage permissionPage, MutableState<java.lang.Boolean> state, PermissionViewModel model, Function0 onAllow, Function0 onDeny, int changed) {
        this.permissionPage = permissionPage;
        this.state = state;
        this.model = model;
        this.onAllow = onAllow;
        this.onDeny = onDeny;
        this.changed = changed;
    }

    @java.lang.Override
    public final java.lang.Object invoke(final java.lang.Object o, final java.lang.Object o2) {
        final Composer composer = (Composer) o;
        ((java.lang.Number)o2).intValue();
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final PermissionPage page = this.permissionPage;
        final MutableState<java.lang.Boolean> dialogState = this.state;
        final PermissionViewModel model = this.model;
        final Function0 onAllow = this.onAllow;
        final Function0 onDeny = this.onDeny;
        // The trailing 0 fills Scaffold's extra int parameter and does not come from any field.
        page.Scaffold(dialogState, model, onAllow, onDeny, composer, updateChangedFlags, 0);
        return kotlin.Unit.INSTANCE;
    }

}
