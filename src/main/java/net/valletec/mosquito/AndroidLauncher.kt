/*
 * Hosts the libGDX game inside an Android layout that also holds a native ad view, and gives the
 * game platform actions: opening the store, sharing the app, showing a rewarded ad and toggling
 * the native ad. onCreate must run first, because it builds the AdManager before the game view
 * exists. The lifecycle callbacks then pass pause, resume and destroy to the ads and retry a
 * silent sign-in on every resume.
 */
package net.valletec.mosquito

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import com.badlogic.gdx.backends.android.AndroidApplication
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.FirebaseApp
import net.valletec.mosquito.ads.AdManager
import net.valletec.mosquito.platform.AndroidPlatformServices
import net.valletec.mosquito.platform.PlatformServices
import net.valletec.mosquito.platform.RemoteConfigSource
import net.valletec.mosquito.signin.SignInManager

class AndroidLauncher : AndroidApplication() {

    /**
     * Assigned in onCreate, so showRewardedAd, setNativeAdVisible and the lifecycle methods
     * below throw if called before onCreate has run.
     */
    lateinit var adManager: AdManager

    var permissionCallback: ((Array<String>) -> Unit)? = null
        private set

    fun openStore() {
        startActivity(
                Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.storelink))))
    }

    fun showRewardedAd(callback: ((PlatformServices.AdState) -> Unit)?) {
        adManager.rewardedAd.showAd(callback)
    }

    fun shareApp() {
        // The message is the share text, one space, then the store link, so the link always comes
        // last.
        val text = getString(R.string.sharetext) + " " + getString(R.string.storelink)
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        share.putExtra(Intent.EXTRA_TEXT, text)

        // createChooser makes Android show the app picker each time instead of a remembered
        // default.
        startActivity(Intent.createChooser(share, "Share Using"))
    }


    fun setNativeAdVisible(visible: Boolean) {
                        // The container is looked up in the layout set in onCreate on each call.
                        // The helper records it as the view to reveal once an ad finishes loading.
                        val adContainer: FrameLayout = findViewById(R.id.mainframelayoutadd)!!
                        adManager.nativeAdHelper.setAdVisible(visible, adContainer)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results that carry an Intent reach SignInManager; results with null data stop here.
        if(data != null) SignInManager.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main)

        // Firebase is initialised before RemoteConfigSource is built and handed to the game.
        FirebaseApp.initializeApp(this)
        val remoteConfig = RemoteConfigSource()

        // Initialize ads
        val nativeAdView = findViewById<UnifiedNativeAdView>(R.id.mainunifiednativeadview)
        // Created before the game and its view, so anything that reaches adManager afterwards finds
        // it set.
        adManager = AdManager(this, nativeAdView)

        // Create view for libGDX game
        val game = MosquitoGame(AndroidPlatformServices(this), remoteConfig)
        val config = AndroidApplicationConfiguration()
        // initializeForView returns a View instead of taking over the content view, so the game
        // can sit in the main layout beside the ad views.
        val gameView = initializeForView(game, config)

        // Add game view to layout
        val gameFrame = findViewById<FrameLayout>(R.id.game_frame)
        gameFrame!!.addView(gameView)
    }

    override fun onPause() {
        super.onPause()
        adManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate.
        SignInManager.silentSignIn(this)
        adManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        adManager.onDestroy()
    }
}
