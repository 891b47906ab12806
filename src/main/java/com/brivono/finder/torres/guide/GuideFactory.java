/*
 * Creates a value chosen by kind: a new LanguageGuidePage for kind 0, Unit for kind 1, and
 * otherwise a new Handler bound to the main looper.
 */
package com.brivono.finder.torres.guide;

import android.os.Handler;
import android.os.Looper;

public final class GuideFactory implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public GuideFactory(int kind) {
        this.kind = kind;
    }

    @java.lang.Override
    public final java.lang.Object invoke() {
        switch (this.kind) {
            case 0: {
                return new LanguageGuidePage();
            }
            case 1: {
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Each call builds a separate Handler rather than reusing one.
                return new Handler(Looper.getMainLooper());
            }
        }
    }

}
