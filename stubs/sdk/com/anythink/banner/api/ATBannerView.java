// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here): ATBannerView, a
// banner. A load fills it with the stand-in placeholder box; its first time on screen is the
// impression, a tap the click.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import standin.StandInAd;

public final class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;
    private boolean loaded;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            removeAllViews();
            addView(StandInAd.box(getContext(), () -> {
                if (listener != null) listener.onBannerClicked(ATAdInfo.STAND_IN);
            }), new LayoutParams(-1, -2));
            loaded = true;
            shown = false;
            if (listener != null) listener.onBannerLoaded();
            if (isAttachedToWindow()) onShow();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onShow();
    }

    private void onShow() {
        if (!loaded || shown) return;
        shown = true;
        if (listener != null) listener.onBannerShow(ATAdInfo.STAND_IN);
    }

    public void destroy() {
        listener = null;
        loaded = false;
        removeAllViews();
    }
}
