/*
 * Holds a receiver and two arguments so that Compose can rerun one of five composables, from a map
 * listener to country, main-page and splash content. Each branch casts first and second to its own
 * pair of types, so one object serves several call shapes. A mismatch between kind and the stored
 * objects fails only inside invoke.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.maps.android.compose.CameraPositionState;
import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.country.page.CountryPage;
import com.brivono.finder.torres.country.page.FindPhoneNumberWidget;
import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.map.MainMapActivity;
import com.brivono.finder.torres.map.MainMapViewModel;
import com.brivono.finder.torres.map.MainPage;
import com.brivono.finder.torres.splash.SplashPage;
import com.brivono.finder.torres.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recompose lambda shared by several composables; kind selects which one is restarted.
public final class MultiPageLambda implements Function2 {
    /**
     * 0 to 3 pick MapIdeListener, CountryPage.pageContent, FindPhoneNumberWidget.countryList and
     * MainPage.ContentWidget; any other value picks SplashPage.AdBanner.
     */
    public final int kind;
    public final Object target;
    /**
     * A CameraPositionState for kind 0, a MainMapViewModel for kind 3, and a Modifier for every
     * other kind.
     */
    public final Object first;
    /**
     * A MainMapActivity for kind 3; otherwise an AlertAreaModel, CountryViewModel or
     * SplashViewModel.
     */
    public final Object second;
    public final int changed;

    /**
     * Unlike ListLocusLambda, the order here is target, first, second, changed, kind.
     */
    public MultiPageLambda(Object target, Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        int changed = this.changed;
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Every branch sets bit 0 of the stored flags; the Integer passed to invoke is unboxed and
        // discarded.
        switch (kind) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((AreaMap) target).MapIdeListener((CameraPositionState) first, (AlertAreaModel) second, composer, flags, 0);
                return Unit.INSTANCE;
            case 1:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((CountryPage) target).pageContent((Modifier) first, (CountryViewModel) second, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((FindPhoneNumberWidget) target).countryList((Modifier) first, (CountryViewModel) second, composer, flags3);
                return Unit.INSTANCE;
            case 3:
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((MainPage) target).ContentWidget((MainMapViewModel) first, (MainMapActivity) second, composer, flags4);
                return Unit.INSTANCE;
            default:
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((SplashPage) target).AdBanner((Modifier) first, (SplashViewModel) second, composer, flags5, 0);
                return Unit.INSTANCE;
        }
    }
}
