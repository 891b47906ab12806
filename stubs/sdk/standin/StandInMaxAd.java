// Stand-in helper, not an SDK class: the ad object the AppLovin MAX stand-ins in stubs/sdk hand out
// (com.applovin.mediation.MaxAd): filled by AppLovin's own network, paid a fixed price.
package standin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdkUtils;

public final class StandInMaxAd implements MaxAd {
    private final MaxAdFormat format;
    private final String adUnitId;

    public StandInMaxAd(MaxAdFormat format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public String getNetworkPlacement() {
        return adUnitId;
    }

    @Override
    public String getDspName() {
        return null;
    }

    @Override
    public double getRevenue() {
        return StandInAd.PRICE_USD;
    }

    @Override
    public String getRevenuePrecision() {
        return "estimated";
    }

    @Override
    public AppLovinSdkUtils.Size getSize() {
        return format == MaxAdFormat.BANNER ? new AppLovinSdkUtils.Size(-1, 50) : new AppLovinSdkUtils.Size(0, 0);
    }
}
