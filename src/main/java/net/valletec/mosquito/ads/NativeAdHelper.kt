/*
 * Loads native ads for the unit id in the resources and fills a UnifiedNativeAdView's headline,
 * body, button, icon and advertiser views. It also shows or hides a container view on request. The
 * constructor binds the subviews, builds the loader and starts the first request. The load
 * callback records the time, destroys the previous ad, fills the views and reveals shownView if
 * one is set. A failed load sets needsReload, and setAdVisible checks it to retry, or requests a
 * new ad when the current one is stale.
 */
package net.valletec.mosquito.ads

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import net.valletec.mosquito.R

class NativeAdHelper(
    private val context: Context,
    private val adView: UnifiedNativeAdView
) {

    private var adLoader: AdLoader? = null
    private val adUnitId = context.getString(R.string.mainadid)

    /**
     * Null until the first load succeeds; replaced ads are destroyed in the load callback.
     */
    var nativeAd: UnifiedNativeAd? = null

    /**
     * Set when a load fails and cleared when a new request starts; setAdVisible reads it only
     * while nativeAd is null.
     */
    var needsReload: Boolean = false
    /**
     * Holds the container from the last setAdVisible(true) and is null after a hide, so an ad that
     * arrives late does not reveal a hidden container.
     */
    var shownView: View? = null

    /**
     * Wall-clock milliseconds of the last successful load; 0 before any load.
     */
    var loadTime: Long = 0

    /**
     * Order matters: requestAd does nothing while adLoader is null, so buildAdLoader must run first.
     */
    init {
        bindViews()
        buildAdLoader()
        requestAd()
    }

    private fun bindViews() {
        // Registering each asset view here lets populateViews reach it through these properties.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
    }

    private fun populateViews() {
        (adView.headlineView as TextView).text = nativeAd?.headline
        (adView.bodyView as TextView).text = nativeAd?.body
        (adView.callToActionView as Button).text = nativeAd?.callToAction

        val icon = nativeAd?.icon
        if (icon == null) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            adView.iconView.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView).setImageDrawable(icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd?.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd?.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)
    }

    private fun buildAdLoader() {
        val builder = AdLoader.Builder(context, adUnitId)

        builder.forUnifiedNativeAd { ad ->
            loadTime = System.currentTimeMillis()

            // The previous ad is destroyed before the new one takes its place in the views.
            nativeAd?.destroy()
            nativeAd = ad
            populateViews()
            if (shownView != null) {
                shownView?.visibility = View.VISIBLE
            }
        }

        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                // No retry happens here; it waits for the next setAdVisible(true).
                needsReload = true
            }
        })

        builder.withNativeAdOptions(
            NativeAdOptions.Builder()
                .build()
        )

        adLoader = builder.build()
    }

    fun requestAd() {
        // A local copy lets the null check smart-cast the mutable property.
        val adLoader = adLoader
        // A call made while a load is still running is ignored, so requests never overlap.
        if (adLoader != null && !adLoader.isLoading) {
            needsReload = false
            adLoader.loadAd(
                AdRequest.Builder()
                    .addKeyword("game")
                    .build()
            )
        }
    }

    fun setAdVisible(visible: Boolean, v: View) {
        if (visible) {
            shownView = v
            if (nativeAd != null) {
                // Refresh an ad that is older than five minutes
                if (System.currentTimeMillis() - loadTime > 300000) {
                    requestAd()
                }
            } else if (needsReload) {
                requestAd()
            }
        } else {
            shownView = null
        }
        // With no ad yet the container stays GONE; the load callback later reveals it through
        // shownView.
        v.visibility = if (visible && nativeAd != null) View.VISIBLE else View.GONE
    }

}
