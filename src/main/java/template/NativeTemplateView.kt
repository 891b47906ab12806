package template

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.brivono.finder.torres.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * AdMob native ad laid out by a template: the layout set by setTemplateViewLayoutResource is
 * inflated inside a NativeAdView, and setNativeAd fills its headline and hands the ad to that view.
 */
class NativeTemplateView(context: Context) : FrameLayout(context) {
    @JvmField
    var nativeAd: NativeAd? = null
    private val adView = NativeAdView(context)

    init {
        addView(adView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTemplateViewLayoutResource(resId: Int) {
        adView.removeAllViews()
        LayoutInflater.from(context).inflate(resId, adView, true)
    }

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
        adView.findViewById<TextView>(R.id.native_ad_title)?.text = ad.headline
        adView.setNativeAd(ad)
    }
}
