/*
 * Supplies a fallback value chosen by kind: kind 0 stands for a missing fragment manager and
 * fails, and any other kind builds a bottom page.
 */
package com.brivono.finder.torres.alert;

import androidx.fragment.app.FragmentManager;

import com.brivono.finder.torres.map.MainBottomPage;

import kotlin.jvm.functions.Function0;

public final class AlertDefaultSupplier implements Function0 {
    public final int kind;

    public AlertDefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("AlertAreaActivity No fragmentManager found!");
            default:
                // Builds a new page on every call; nothing is cached.
                return new MainBottomPage();
        }
    }
}
