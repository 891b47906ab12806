/*
 * Forwards a received catch-all price to a waterfall loader's handler as message code 9, with the
 * response as the message object, so the handler processes it on its own thread.
 */
package app.rtb;

import android.os.Message;

import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.RTBProto;

public final class PriceCallbackAdapter implements RtbAdsProvider.PriceCallback {
    public final WaterfallAdsLoader.LoaderHandler handler;

    public PriceCallbackAdapter(WaterfallAdsLoader.LoaderHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onPriceReceived(RTBProto.RTBCatchAllPriceResponse response) {
        Message msg = handler.obtainMessage(9, response);
        msg.sendToTarget();
    }
}
