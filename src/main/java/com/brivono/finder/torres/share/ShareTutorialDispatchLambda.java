/*
 * Re-runs one of two composable bodies chosen by variant: 0 calls secureCodeGuidePage on a
 * ShareTutorialActivity, any other value calls WeatherCard1 on a MainWeatherFragment. Both paths
 * take the composer from the first argument, discard the second, and pass flags with the lowest
 * bit set.
 */
package com.brivono.finder.torres.share;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.weather.MainWeatherFragment;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ShareTutorialDispatchLambda implements Function2 {
    // Selects which composable body this instance runs.
    public final int variant;
    /**
     * Despite its name, this holds a MainWeatherFragment for any variant other than 0, and the
     * cast in invoke must match the variant.
     */
    public final Object activity;
    public final int flags;

    public ShareTutorialDispatchLambda(Object obj, int i, int i2) {
        this.variant = i2;
        this.activity = obj;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For a stored 2, the value becomes 3 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((ShareTutorialActivity) this.activity).secureCodeGuidePage(composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((MainWeatherFragment) this.activity).WeatherCard1(composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
