/*
 * Runs when the AppLovin SDK finishes initializing. Under the provider's lock it clears the ready
 * flag and drains the queued placement requests, then replays each one through loadAd. Because
 * ready is false by then, the replayed calls go on to load instead of being queued again.
 */
package ads2;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.zenralix.uniads.loader.PlacementRequest;

import java.util.ArrayList;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final AppLovinProvider provider;

    public AppLovinInitListener(AppLovinProvider adProvider) {
        this.provider = adProvider;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        ArrayList<PlacementRequest> list = new ArrayList<>();
        synchronized (this.provider) {
            this.provider.ready = false;
            list.addAll(this.provider.pendingRequests);
            this.provider.pendingRequests.clear();
        }

        // Replay happens outside the lock, so the provider monitor is not held while ad wrappers
        // are built.
        Object[] array = list.toArray();
        int length = array.length;

        for (int i = 0; i < length; ++i) {
            PlacementRequest item = (PlacementRequest) array[i];
            this.provider.loadAd(item.adsType, item.context, item.placement, item.priority, item.listener);
        }
    }
}
