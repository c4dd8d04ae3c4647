/*
 * Sets up the application in onCreate, which runs once per process. It builds the app-wide
 * AppViewModel on the app's own view model store. It then configures image loading, LoadSir page
 * states, analytics pre-init, crash handling, night mode and font scale. Player settings are
 * written into PlayerInstaller in every process. The lifecycle callbacks, preferences, registry,
 * image loader and music service are set up only in the main process, and with useExoCache true
 * the method returns after connectService instead of creating the binder.
 */
package com.zenlazo.learn.app

import android.app.ActivityManager
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import app.identity.MetaDataReader
import app.image.BitmapLoader
import app.music.PlayerInstaller
import app.playback.ItemRegistry
import app.theme2.FontScale
import app.viewmodel.AppViewModel
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.zenlazo.learn.app.common.error.ErrorActivity
import com.zenlazo.learn.app.common.network.serverHttpClient
import com.zenlazo.learn.app.common.utils.AndroidVideoCache
import com.zenlazo.learn.app.common.utils.AppStorage
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.loadCallBack.ErrorCallback
import com.zenlazo.learn.app.common.weight.loadCallBack.LoadingCallback
import com.zenlazo.learn.app.splash.SplashActivity
import com.zenlazo.learn.common.base.BaseApp
import com.zenlazo.learn.common.ext.sharedPrefs
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.lzx.starrysky.notification.imageloader.ImageLoader
import com.lzx.starrysky.service.MusicServiceBinder
import com.lzx.starrysky.utils.KtPreferences
import com.umeng.commonsdk.UMConfigure
import me.jessyan.autosize.AutoSizeConfig

class App : BaseApp() {
    companion object {
        lateinit var appViewModelInstance: AppViewModel
    }

    override fun onCreate() {
        super.onCreate()
        // An existing factory is reused, and a new one is only created when none is set.
        if (appFactory == null) {
            appFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        val factory = appFactory as ViewModelProvider.Factory
        // The view model is stored in the companion so the top-level appViewModel getter can reach
        // it. Reading it before this line throws UninitializedPropertyAccessException.
        appViewModelInstance = ViewModelProvider(viewModelStore, factory).get(AppViewModel::class.java)

        // Pictures load through the server's client, so their hosts go to the server setting too.
        coil.Coil.setImageLoader { coil.ImageLoader.Builder(this).okHttpClient { serverHttpClient }.build() }

        // Registers the loading, error and empty page states. SuccessCallback is the default, so
        // pages show their content until switched to another state.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()

        //友盟统计
        UMConfigure.preInit(
            applicationContext,
            MetaDataReader.getMetaData("UMENG_APPKEY"),
            MetaDataReader.getMetaData("UMENG_CHANNEL")
        )

        // Crashes restart into SplashActivity through ErrorActivity without details or a restart
        // button. A crash within 2000 ms of the previous one is treated as a loop, so the error
        // activity is not launched.
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .enabled(true)
            .showErrorDetails(false)
            .showRestartButton(false)
            .logErrorOnRestart(false)
            .trackActivities(true)
            .minTimeBetweenCrashesMs(2000)
            .restartActivity(SplashActivity::class.java)
            .errorActivity(ErrorActivity::class.java)
            .apply()

        // Stored 0, also the default when the key is missing, follows the system; 1 is night; any
        // other value day.
        val nightMode = sharedPrefs(AppStorage, "shared_file_config_all").getInt("key_night_mode_2", 0)
        when (nightMode) {
            0 -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            )

            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // Applies a private font scale to the screen-size adaptation.
        AutoSizeConfig.getInstance().privateFontScale = FontScale.scale()

        //初始化音乐播放器必要参数
        PlayerInstaller.context = this
        //Debug
        PlayerInstaller.editMode = false
        //Cache
        PlayerInstaller.videoCache = AndroidVideoCache(this)
        PlayerInstaller.useExoCache = false
        PlayerInstaller.isOpenCache = true
        PlayerInstaller.cacheDirectory = AppStorage.cacheDir().absolutePath
        // 512 × 1024 × 1024 is 536,870,912, which fits in Int before it is widened.
        PlayerInstaller.maxCacheBytes = (512 * 1024 * 1024).toLong()

        val context = PlayerInstaller.context ?: throw NullPointerException("context is null")
        // "activity" is the ActivityManager service name.
        val activityManager = context.getSystemService("activity") as ActivityManager
        // When runningAppProcesses is null or lists no entry for this pid, the process is treated
        // as not the main one.
        val processInfo = activityManager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }
        // Only the process whose name equals the package name counts as main, so extra processes
        // of the app skip the setup below.
        val isMainProcess = processInfo != null && context.packageName == processInfo.processName
        if (isMainProcess) {
            PlayerInstaller.context!!.registerActivityLifecycleCallbacks(PlayerInstaller.activityCallbacks)
            //初始化SP
            val app = PlayerInstaller.context
            // The context is stored only if no value is already set.
            if (KtPreferences.b == null) {
                KtPreferences.b = app
            }
            //保存缓存开关
            // Stores isOpenCache under the name of the first property in c; SharedCallback.getValue
            // reads such keys by property name.
            (com.lzx.starrysky.utils.d_2.d.b as com.lzx.starrysky.utils.d_2).a.value
                .edit().putBoolean(com.lzx.starrysky.utils.d_2.c[0].name, PlayerInstaller.isOpenCache)
                .apply()
            // The registry is built from the items queued in PlayerInstaller.
            PlayerInstaller.itemRegistry = ItemRegistry(PlayerInstaller.pendingItems)
            //设置图片加载器
            PlayerInstaller.imageLoader = ImageLoader(PlayerInstaller.context).apply {
                a = BitmapLoader()
            }
            // With useExoCache on, the service is connected instead, and the binder and registry
            // init below are skipped.
            if (PlayerInstaller.useExoCache) {
                PlayerInstaller.connectService()
                return
            }
            //初始化音乐播放服务
            val binder = MusicServiceBinder(PlayerInstaller.context!!)
            PlayerInstaller.musicService = binder
            // The cache, cache directory and size limit set above are handed to the binder before
            // musicService.a() runs.
            binder.d = PlayerInstaller.videoCache
            binder.e = PlayerInstaller.cacheDirectory
            binder.f = PlayerInstaller.maxCacheBytes
            val musicService = PlayerInstaller.musicService
            musicService?.g = PlayerInstaller.notificationConfig
            //初始化播放服务
            musicService?.a()
            // The registry is initialised only after the music service has been set up.
            PlayerInstaller.itemRegistry?.init()
        }
    }
}
