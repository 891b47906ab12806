/*
 * Stores a catch-all price range for each placement group in shared preferences under the keys
 * group_timestamp, group_low and group_high, and returns it only while it is fresh. cachePrice
 * stamps the current time along with the prices, and loadCachedPrice rebuilds a response from them
 * or returns null. catchAllPriceUrl is only held here, for callers that post price requests.
 */
package app.rtb;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenralix.uniads.proto.nano.RTBProto;
import com.brivono.finder.torres.App;

import java.util.Locale;

public final class PriceCache {
    public final App app;
    public String catchAllPriceUrl;

    public PriceCache(App app, String catchAllPriceUrl) {
        this.app = app;
        this.catchAllPriceUrl = catchAllPriceUrl;
    }

    public final RTBProto.RTBCatchAllPriceResponse loadCachedPrice(String placementGroup) {
        SharedPreferences prefs = app.getSharedPreferences("uniads_rtb_catch_all", Context.MODE_MULTI_PROCESS);
        long timestamp = prefs.getLong(String.format(Locale.ROOT, "%1$s_timestamp", placementGroup), 0);
        float low = prefs.getFloat(String.format(Locale.ROOT, "%1$s_low", placementGroup), 0f);
        float high = prefs.getFloat(String.format(Locale.ROOT, "%1$s_high", placementGroup), 0f);
        long now = System.currentTimeMillis();
        // A range is valid only if it was stored within the last 24 hours (86,400,000 ms), is not
        // timestamped in the future, and has a nonzero bound. A missing entry reads as timestamp 0
        // with both prices 0, so it yields null; so does a read at T + 90,000,000 ms for a value
        // stored at T.
        if (now >= timestamp && now - timestamp <= 1000 * 24 * 60 * 60L && (low != 0f || high != 0f)) {
            RTBProto.RTBCatchAllPriceResponse response = new RTBProto.RTBCatchAllPriceResponse();
            response.lowestPrice = low;
            response.highestPrice = high;
            return response;
        } else {
            return null;
        }
    }

    public final void cachePrice(String placementGroup, RTBProto.RTBCatchAllPriceResponse response) {
        SharedPreferences prefs = app.getSharedPreferences("uniads_rtb_catch_all", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(String.format(Locale.ROOT, "%1$s_timestamp", placementGroup), System.currentTimeMillis());
        editor.putFloat(String.format(Locale.ROOT, "%1$s_low", placementGroup), response.lowestPrice);
        editor.putFloat(String.format(Locale.ROOT, "%1$s_high", placementGroup), response.highestPrice);
        // apply saves the three keys as one edit and returns without waiting for the disk write.
        editor.apply();
    }
}
