package com.brivono.finder.torres.api.content;

import androidx.compose.runtime.ProvidableCompositionLocal;

import com.google.common.base.j;
import com.brivono.finder.torres.App;
import com.brivono.finder.torres.guide.PermissionPage;
import com.brivono.finder.torres.manager.UsersDataManager;
import com.brivono.finder.torres.nearby.AdInner;
import com.brivono.finder.torres.nearby.NearbyPlacesActivity;
import com.brivono.finder.torres.process.MapLocationGuideActivity;
import com.brivono.finder.torres.process.MapLocationGuideViewModel;

import kotlin.Unit;
import kotlin.Lazy;

/**
 * Builds a different value per kind; kinds 0 to 3 create a new object on every call.
 */
public final class DependencyFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public DependencyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Lazy<String> appKey = App.lazyString;
                // The SceneShowManager comes from whatever j.g returns for the configured string.
                return (SceneShowManager) j.g(App.AppHelper.getConfigString()).create(SceneShowManager.class);
            case 1:
                return new PermissionPage();
            case 2:
                return new UsersDataManager();
            case 3:
                ProvidableCompositionLocal<AdInner> providableCompositionLocal = NearbyPlacesActivity.Companion.getLocalNearbyAdConfig();
                return new AdInner("");
            case 4:
                // Kind 4 and every kind above 4 yield Unit.
                return Unit.INSTANCE;
            default:
                ProvidableCompositionLocal<MapLocationGuideViewModel> providableCompositionLocal2 = MapLocationGuideActivity.Companion.getLocalMapViewModel();
                return Unit.INSTANCE;
        }
    }
}
