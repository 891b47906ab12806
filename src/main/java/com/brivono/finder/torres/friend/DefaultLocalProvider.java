/*
 * Supplies a value chosen by kind when invoked: kinds 0, 1 and 3 throw, kind 2 returns a fixed
 * list of four names, and any other kind returns a new empty LinkedHashMap.
 */
package com.brivono.finder.torres.friend;

import java.util.LinkedHashMap;

import news.list.SharedState;

public final class DefaultLocalProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public DefaultLocalProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                throw new NullPointerException("LocalActivity is null");
            case 2:
                // Calling getClass on the instance fails with NullPointerException if the shared
                // state singleton is null, before the list is built.
                SharedState.Companion.getInstance().getClass();
                return kotlin.collections.ArraysKt.asList(new String[]{"news_details_page1_native_express", "news_details_page2_native_express", "news_details_page3_native_express", "news_details_page4_native_express"});
            case 3:
                throw new IllegalStateException("AlertAreaActivity No fragmentManager found!");
            default:
                return new LinkedHashMap<>();
        }
    }
}
