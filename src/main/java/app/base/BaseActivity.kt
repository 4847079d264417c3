package app.base

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.notify.StringHolder
import app.prefs.PrefsManager
import com.encrypt.utility.AppEncrypt
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.gson.Gson
import com.ixbevia.video.chat.hot.girls.AndroidApplication
import com.ixbevia.video.chat.hot.girls.all.network.ApiService
import com.ixbevia.video.chat.hot.girls.all.network.model.Resource
import com.squareup.picasso.Picasso
import io.reactivex.disposables.Disposable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base of every screen: the application's preferences, the loading dialog, the banner and
 * interstitial state, and the server API with the subscription it last made.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Read through the application on every access, so each screen uses the one shared
     * PrefsManager.
     */
    val prefs: PrefsManager get() = AndroidApplication.getInstance().getAppPreferencesHelper()
    /**
     * Only screens that assign it in onCreate may call show(); reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: AlertDialog
    lateinit var adView: AdView
    var adLoaded = false
    var interstitialAd: InterstitialAd? = null
    var gson: Gson? = null
    var disposable: Disposable? = null

    // Built on the base URL the application stored in StringHolder.
    val api: ApiService by lazy {
        Retrofit.Builder().baseUrl(StringHolder.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ApiService::class.java)
    }

    /** The content the splash synced, or an empty Resource before the first sync. */
    fun syncedResource(): Resource {
        // A blank decoded value means nothing has been synced yet.
        val json = AppEncrypt().b(prefs.getString("KEY_RESOURCE", ""))
        return if (json.isBlank()) Resource() else Gson().fromJson(json, Resource::class.java)
    }

    /** Loads the synced image at [url] into [view]; a blank url (nothing synced) leaves it as it is. */
    fun showImage(url: String, view: ImageView) {
        if (url.isNotBlank()) Picasso.get().load(url).into(view)
    }

    /** Opens the quiz page in the browser. */
    fun openQuizApp(url: String, @Suppress("UNUSED_PARAMETER") openLater: Boolean = true) {
        // With no app to open the URL, the tap does nothing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Only the subscription last stored in disposable is cancelled here.
     */
    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
