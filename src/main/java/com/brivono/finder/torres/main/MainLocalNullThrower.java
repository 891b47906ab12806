/*
 * invoke never returns a value: kind 0 throws NullPointerException and any other kind throws
 * IllegalStateException, each with a fixed message.
 */
package com.brivono.finder.torres.main;

public final class MainLocalNullThrower implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public MainLocalNullThrower(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            throw new NullPointerException("LocalViewModel is null");
            default:
            throw new IllegalStateException("SplashActivity No fragmentManager found!");
        }
    }
}
