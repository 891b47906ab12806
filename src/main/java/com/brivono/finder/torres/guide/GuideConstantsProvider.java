/*
 * Returns a constant result chosen by kind: Unit for kind 0, a new MainContentPage on each kind 1
 * call, and for any other kind a list of four native-express placement keys, one per news detail
 * page.
 */
package com.brivono.finder.torres.guide;

import news.list.SharedState;

public final class GuideConstantsProvider implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public GuideConstantsProvider(int kind) {
        this.kind = kind;
    }

    @java.lang.Override
    public final java.lang.Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    return new com.brivono.finder.torres.map.MainContentPage();
                }
            default: {
                // The SharedState instance is fetched and the result discarded before the list is
                // built.
                SharedState.Companion.getInstance().getClass();
                return kotlin.collections.CollectionsKt.listOf(new String[]{"news_details_page1_native_express",
                        "news_details_page2_native_express", "news_details_page3_native_express",
                        "news_details_page4_native_express"});
            }
        }
    }

}
