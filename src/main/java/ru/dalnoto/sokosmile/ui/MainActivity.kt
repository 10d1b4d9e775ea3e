/*
 * Sets up navigation, sounds, font inflation, Remote Config and ads in one activity. onCreate
 * stores the application context in Utility and PreferHelper, then loads sounds, installs the font
 * interceptor, finds the nav controller and starts a Remote Config fetch. When that fetch
 * completes, its result decides whether the consent check, Mobile Ads initialization and a banner
 * follow. A failed fetch still leads to all three. Pressing back on the menu opens a quit dialog,
 * and MessageEvents are received only between onStart and onStop, where they are just logged.
 */
package ru.dalnoto.sokosmile.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.github.inflationx.viewpump.ViewPumpContextWrapper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.dalnoto.sokosmile.BuildConfig
import ru.dalnoto.sokosmile.Constants
import ru.dalnoto.sokosmile.R
import ru.dalnoto.sokosmile.helpers.PreferHelper
import ru.dalnoto.sokosmile.ui.dialogs.ChangeLevelDialog
import ru.dalnoto.sokosmile.ui.fragments.BaseFragment
import ru.dalnoto.sokosmile.ui.fragments.MenuFragment
import ru.dalnoto.sokosmile.ui.fragments.viewmodels.MainViewModel
import ru.dalnoto.sokosmile.utils.MessageEvent
import ru.dalnoto.sokosmile.utils.SoundsManager
import ru.dalnoto.sokosmile.utils.Utility

import timber.log.Timber

import kotlin.math.ceil
import kotlin.system.exitProcess

class MainActivity : AppCompatActivity() {

    lateinit var  navController: NavController
    lateinit var  viewModel: MainViewModel

    lateinit var sndm: SoundsManager

    /**
     * Assigned only in addAdmobBanner, so reading it before a Remote Config callback has run would
     * throw.
     */
    lateinit var adContainer: FrameLayout
    /**
     * Set in checkConsent before the update request, which lets the callbacks use !! on it.
     */
    private var consentInformation: ConsentInformation? = null
    private var consentForm: ConsentForm? = null

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread whatever thread posted the event, and only logs when a Timber tree
     * is planted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if(Timber.treeCount() > 0)
            Timber.d("onMessageEvent ${event.message} data:${event.data} val:${event.value}")
    }

    //загружаем шрифт
    fun setupDefaultFont() {
        // Installs a ViewPump whose Calligraphy interceptor takes each view's font from the
        // fontPath attribute.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context routes this activity's view inflation through the ViewPump
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

//  при получении фокуса переводим окно в полноэкранный режим
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The mode is reapplied each time focus returns, because a dialog or system panel taking
        // focus can bring the bars back.
        if (hasFocus)
            hideSystemUIAndNavigation(this)
    }
    private fun hideSystemUIAndNavigation(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE
                        )
    }

    /**
     * Starts as true and changes only when a Remote Config fetch succeeds.
     */
    var admob_enabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both are set before super.onCreate, so code that runs while state is restored can
        // already read them.
        Utility.ctx = applicationContext
        PreferHelper.create(applicationContext)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)

        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        showScreenInfo()

        //initialization sound
        initSound()

        setupDefaultFont()
        // This needs setContentView to have run first, because the nav host fragment comes from
        // that layout.
        navController = findNavController(R.id.nav_host_fragment)
        // The fetch is asynchronous, so ad and consent setup happen later in its completion
        // listener, not during onCreate.
        getRemoteConfig()
    }

    //SoundsManager
    fun initSound() {
        sndm = SoundsManager.createInstance(this)
        sndm.loadSound(R.raw.cell_click, 0.5f)
        sndm.loadSound(R.raw.sfx_sound)
        sndm.loadSound(R.raw.sfx_game_over)
        sndm.loadSound(R.raw.sfx_spinner, 0.1f)
        sndm.loadSound(R.raw.show_hint, 0.5f)
    }

    fun showScreenInfo() {
        // The pixel factor rounds densityDpi/160 up. For example, 480 gives 3.0 and so 3, while
        // 420 gives 2.625 and also 3.
        val conf = resources.configuration
        """
            ----------------------------------------------------------------------------------------
            locale: ${conf.locale}
            densityDpi: ${conf.densityDpi}
            smallestScreenWidthDp: ${conf.smallestScreenWidthDp}
            screenWidthDp: ${conf.screenWidthDp}
            screenHeightDp: ${conf.screenHeightDp}
            qualifer: ${getString(R.string.qualifier)}

            Пиксельный коэффициент: ${ceil(conf.densityDpi / 160.0).toInt()}"""
                .trimIndent().apply { if(Timber.treeCount() > 0) Timber.d(this) }
    }


    override fun onBackPressed() {
        // !! and the cast require a current destination of fragment type; anything else throws.
        val curFragmentClass = (navController.currentDestination!!
                as  FragmentNavigator.Destination).className
        // The comparison uses fully qualified class names, so only the menu destination gets the
        // quit dialog and every other screen navigates back normally.
        if (curFragmentClass == MenuFragment::class.qualifiedName) {
            ChangeLevelDialog({ appQuit() }).show( supportFragmentManager , "ChangeLevel")
        }
        else super.onBackPressed()
    }

    fun appQuit() {
        // The task is moved to the background first, then exitProcess ends the process with status
        // -1 without running further lifecycle callbacks.
        moveTaskToBack(true)
        exitProcess(-1)
    }

    fun getRemoteConfig() {
        if (Timber.treeCount() > 0) Timber.d("getRemoteConfig")

        // Retrieve an instance of FirebaseRemoteConfig
        val remoteConfig = Firebase.remoteConfig

        //интервал обновления для отладки равен нулю, чтобы всегда проверять при запуске приложения
        val interval =
            if (BuildConfig.DEBUG) 0L
            else Constants.REMOTE_CONFIG_UPDATE_INTERVAL
        // The interval is 0 in debug builds, so every launch fetches; release builds use the
        // interval from Constants.
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = interval
        }

        remoteConfig.setConfigSettingsAsync(configSettings)
        // These XML defaults supply parameter values until fetched values are activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        //Fetch the remote configuration parameter values
        remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // If the key has no fetched value, the XML default is returned.
                    admob_enabled = remoteConfig.getBoolean("admob_android_banner")

                    if (Timber.treeCount() > 0) Timber.d("admob_enabled: $admob_enabled")

                    if (admob_enabled) {//если ADS разрешено
                        // The consent check, initialization and banner load start one after
                        // another without waiting for the consent callbacks.
                        checkConsent()
                        MobileAds.initialize(this) {
                        }
                        addAdmobBanner()
                    }
                } else {
                    //при неудачной загрузке конфигурации баннер показывается
                    checkConsent()
                    // The else branch takes the same steps as the enabled case, so a failed fetch
                    // leaves admob_enabled as it was and still adds the banner.
                    MobileAds.initialize(this) {
                    }
                    addAdmobBanner()
                }
            }
    }

    fun addAdmobBanner() {
        // The container is looked up here rather than in onCreate, and each call adds another
        // AdView to it.
        adContainer = findViewById(R.id.adContainer)
        val adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = resources.getString(R.string.admob_banner_id)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adContainer.addView(adView)

        // Only onAdLoaded does anything: it sends MessageEvent("onAdLoaded") through
        // BaseFragment.sendMessage. The other callbacks are empty.
        adView.adListener = (object : AdListener() {
            override fun onAdClicked() {
            }

            override fun onAdOpened() {
            }

            override fun onAdClosed() {
            }

            override fun onAdLoaded() {
                BaseFragment.sendMessage(MessageEvent("onAdLoaded"))
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
            }
        })
    }

    fun checkConsent() {
        // Create a ConsentRequestParameters object.
        val debugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(2)
            .addTestDeviceHashedId("CA3B8768D7724EAB37CDDA09D9217AE8")

            .build()

        // setTagForUnderAgeOfConsent(false) marks the user as not under the age of consent.
        val params = ConsentRequestParameters
            .Builder()
            // Set tag for under age of consent. Here false means user is not under age
            // of consent.
            .setTagForUnderAgeOfConsent(false)
            .setConsentDebugSettings(debugSettings)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        // When the update succeeds, the form is loaded only if one is available. A failure is only
        // logged under the listener's tag.
        consentInformation?.requestConsentInfoUpdate(
            this,
            params,
            {
                if (consentInformation!!.isConsentFormAvailable) {
                    loadConsentForm()
                }
            },
            {
                Log.d("OnConsentInfoUpdateFailureListener", it.message)
            }
        )
    }
    fun loadConsentForm() {
        // A failure to load the form is ignored, because its listener is empty.
        UserMessagingPlatform.loadConsentForm(
            this,
            {
                consentForm = it

                // The form is shown only while the status is REQUIRED. Closing it triggers another
                // load, and the loop stops once the status is no longer REQUIRED.
                if (consentInformation!!.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    consentForm?.show(this) {
                        // после закрытия формы загружаем её снова
                        loadConsentForm()
                    }
                }
            }
        ) { }
    }
}
