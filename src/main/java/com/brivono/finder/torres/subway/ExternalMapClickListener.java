/*
 * For variant 0, builds a Google Maps directions URL from the encoded station name and tries the
 * Maps app before any other viewer. Any exception from either launch attempt is ignored. The
 * dialog is dismissed even when no station info is set or the launch failed.
 */
package com.brivono.finder.torres.subway;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivono.finder.torres.App;
import com.vungle.ads.NativeAd;

import entity.SubwayInfo;

/**
 * Variant 0 opens directions to the station and closes the dialog; any other value passes the
 * click to the native ad.
 */
public final class ExternalMapClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs.
    public final int variant;
    /**
     * This is a SubwayDialogFragment for variant 0 and a NativeAd for any other value, so the cast
     * in onClick must match the variant.
     */
    public final Object target;

    public ExternalMapClickListener(Object target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SubwayDialogFragment subwayDialogFragment = (SubwayDialogFragment) this.target;
                SubwayInfo subwayInfo = subwayDialogFragment.cityInfo;
                if (subwayInfo != null) {
                    // Uri.encode escapes the name, so a space becomes %20 before it is appended as
                    // the destination.
                    Uri parse = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=".concat(Uri.encode(subwayInfo.getName())));
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.setPackage("com.google.android.apps.maps");
                    // Falls back to any viewer when Google Maps is not installed.
                    if (intent.resolveActivity(App.AppHelper.getInstance().getPackageManager()) != null) {
                        // Any exception here is swallowed, so a failed launch does not crash the
                        // click.
                        try {
                            subwayDialogFragment.startActivity(intent);
                        } catch (Exception unused) {
                        }
                    } else {
                        try {
                            subwayDialogFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                        } catch (Exception unused2) {
                        }
                    }
                }
                // Reached on every variant 0 path, including when cityInfo is null and no intent
                // was started.
                subwayDialogFragment.dismiss();
                return;
            default:
                // Used for every variant other than 0.
                NativeAd.c((NativeAd) this.target, view);
                return;
        }
    }
}
