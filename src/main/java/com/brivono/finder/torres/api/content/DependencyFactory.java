/*
 * A supplier whose result is chosen by kind. Kind 0 gives a SceneShowManager created through j.g
 * from the app's configured string, 1 a PermissionPage, 2 a UsersDataManager and 3 an AdInner; 4
 * and any other value give Unit.
 */
package com.brivono.finder.torres.api.content;

import com.google.common.base.j;
import com.brivono.finder.torres.App;
import com.brivono.finder.torres.guide.PermissionPage;
import com.brivono.finder.torres.manager.UsersDataManager;
import com.brivono.finder.torres.nearby.AdInner;

import kotlin.Unit;

public final class DependencyFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction. Kinds 1 to 3 construct a fresh object on every invoke, while 4 and
     * above always return the Unit singleton.
     */
    public final int kind;

    public DependencyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The SceneShowManager comes from whatever j.g returns for the configured string.
                return (SceneShowManager) j.g(App.AppHelper.getConfigString()).create(SceneShowManager.class);
            case 1:
                return new PermissionPage();
            case 2:
                return new UsersDataManager();
            case 3:
                return new AdInner("");
            case 4:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
