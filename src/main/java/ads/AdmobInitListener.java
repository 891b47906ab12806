/*
 * Runs once the AdMob SDK reports that initialization finished. It first passes the non-behavioral
 * setting to the Unity adapter if that adapter is ready. It then ends the provider's queuing phase
 * and replays every load request held while the SDK was starting. The queue is copied and cleared
 * under the provider lock, and the requests are replayed outside it.
 */
package ads;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.zenralix.uniads.loader.PlacementRequest;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.unity3d.ads.metadata.MetaData;

import java.util.ArrayList;
import java.util.Map;

public final class AdmobInitListener implements OnInitializationCompleteListener {
    public final AdmobProvider provider;
    public final UniAdsProto.AdmobProviderParams params;

    public AdmobInitListener(AdmobProvider provider, UniAdsProto.AdmobProviderParams params) {
        this.provider = provider;
        this.params = params;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        for (Map.Entry<String, AdapterStatus> entry : status.getAdapterStatusMap().entrySet()) {
            // A failure for one adapter is swallowed, so the remaining adapters and the request
            // replay still run.
            try {
                final String className = entry.getKey();
                final AdapterStatus adapterStatus = entry.getValue();
                // Matching is by substring of the adapter class name; an adapter in any other
                // state is skipped.
                if (className.contains("UnityMediationAdapter") && adapterStatus.getInitializationState() == AdapterStatus.State.READY) {
                    MetaData metaData = new MetaData(provider.app);
                    metaData.set("user.nonbehavioral", params.nonbehavioral);
                    metaData.commit();
                }
            } catch (Exception ignore) {
            }
        }

        ArrayList<PlacementRequest> temList = new ArrayList<>();
        // Clearing the flag and draining the queue in one block on the lock loadAd uses means each
        // request either lands in this batch or is loaded directly, never lost between the two.
        synchronized (provider) {
            provider.initialized = false;
            temList.addAll(provider.pendingRequests);
            provider.pendingRequests.clear();
        }
        temList.size();

        // Replays the requests queued while the SDK was initializing
        for (PlacementRequest placementRequest : temList) {
            // With initialized now false, loadAd loads these requests instead of queuing them
            // again.
            provider.loadAd(placementRequest.adsType, placementRequest.context, placementRequest.placement, placementRequest.priority, placementRequest.listener);
        }
    }
}
