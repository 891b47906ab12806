package com.zenralix.uniads;

import android.content.ContextWrapper;
import android.util.Size;

import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.rtb.BiddingSupport;

import java.util.HashMap;
import java.util.UUID;

import app.ads.UniAdsManager;

/**
 * The parameters of one page load, kept by key in a so that a waiting request can take over
 * another's: "page", "activity", "callback", "uuid", "config_ver", "config_group", "width",
 * "height", "fragment_mode", "bidding_support_<sequence>" and the UniAdsExtensions keys.
 */
public final class AdsRequestParams {
    public final HashMap<String, Object> a = new HashMap<>();
    public final boolean appScope;

    /**
     * A new request id and the manager's policy; width and height -1 ask for the default size.
     */
    public AdsRequestParams(UniAdsManager manager, boolean appScope) {
        this.appScope = appScope;
        a.put("uuid", UUID.randomUUID());
        a.put("config_ver", (int) manager.policyVersion);
        a.put("config_group", manager.policyGroup());
        a.put("width", -1);
        a.put("height", -1);
    }

    /**
     * The activity the ads are loaded for, or null.
     */
    public ContextWrapper n() {
        return (ContextWrapper) a.get("activity");
    }

    public UniAdsProto$AdsPage o() {
        return (UniAdsProto$AdsPage) a.get("page");
    }

    public BiddingSupport p(int sequence) {
        return (BiddingSupport) a.get("bidding_support_" + sequence);
    }

    public AdLoadListener q() {
        return (AdLoadListener) a.get("callback");
    }

    /**
     * Policy group.
     */
    public int r() {
        return (Integer) a.get("config_group");
    }

    /**
     * Policy version.
     */
    public int s() {
        return (Integer) a.get("config_ver");
    }

    /**
     * Preferred ad size in pixels; -1 for a side means no preference.
     */
    public Size t() {
        return new Size((Integer) a.get("width"), (Integer) a.get("height"));
    }

    public UUID u() {
        return (UUID) a.get("uuid");
    }

    /**
     * True when express ads are to be handed out as fragments rather than views.
     */
    public boolean v() {
        return Boolean.TRUE.equals(a.get("fragment_mode"));
    }

    /**
     * True when the ads are kept for the whole application rather than one activity.
     */
    public boolean w() {
        return appScope;
    }
}
