package ads.topon;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;

/**
 * Listener types for TopOn native ads. NetworkListener and DislikeListener are inner classes bound
 * to an instance, while NativeEventListener is static.
 */
class TopOnNativeAd {
    public final class NetworkListener implements ATNativeNetworkListener {

        @Override
        public void onNativeAdLoaded() {
        }

        @Override
        public void onNativeAdLoadFail(AdError adError) {
        }
    }

    public static final class NativeEventListener implements ATNativeEventExListener {

    }

    public final class DislikeListener extends ATNativeDislikeListener {
    }
}
