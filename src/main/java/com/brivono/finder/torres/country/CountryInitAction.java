/*
 * A callback that calls resetSearchState on the held CountryActivity and returns Unit.
 */
package com.brivono.finder.torres.country;

public final class CountryInitAction implements kotlin.jvm.functions.Function0 {
    /**
     * Set once by the constructor; invoke dereferences it directly, so it must not be null.
     */
    public final CountryActivity activity;


    public CountryInitAction(CountryActivity countryActivity) {
        this.activity = countryActivity;
    }


    @Override
    public final Object invoke() {
        activity.resetSearchState();
        return kotlin.Unit.INSTANCE;
    }
}
