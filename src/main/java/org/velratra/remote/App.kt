/*
 * Holds app-wide state and starts it up in onCreate. onCreate sets prefs, then syraNix, then
 * updates, so buildClientSettings and anything else reading those lateinit fields must run after
 * it. onCreate then moves a stored language choice into LocaleManager, initialises NativeBridge,
 * and starts the core client on a separate "core-start" thread. Event observers are kept in a
 * concurrent set. updateMulticastLock counts callers so that one Wi-Fi multicast lock is shared
 * among them.
 */
package org.velratra.remote

import android.app.Application
import android.app.LocaleManager
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.provider.Settings
import androidx.core.content.edit
import app.kit.ViewFactory
import app.syranix.RouteMode
import app.syranix.SyraNixManager
import app.syranix.UpdateLifecycleCallbacks
import app.syranix.UpdateManager
import app.ui.LocaleHelper
import app.ui.ServerConfig
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.velratra.remote.core.ClientSettings
import org.velratra.remote.core.RemoteClient
import org.velratra.remote.core.RemoteEvent
import org.velratra.remote.core.syranixRendezvousUrl

/**
 * 全局状态：持有 `RemoteClient`（FFI）、偏好设置、SyraNix 与更新管理。
 */
class App : Application() {
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A copy-on-write set ignores a duplicate add of the same lambda and can be iterated while
     * observers are added or removed.
     */
    @JvmField
    val eventObservers = CopyOnWriteArraySet<(RemoteEvent) -> Unit>()

    @JvmField
    val clientListeners = ArrayList<(RemoteClient) -> Unit>()

    // —— 平台桥 ——
    private var multicastLock: WifiManager.MulticastLock? = null
    /**
     * Number of outstanding updateMulticastLock(true) calls; the lock is held only while this is
     * above zero.
     */
    private var multicastLockCount = 0

    // —— 全局状态 ——
    lateinit var prefs: ViewFactory

    lateinit var updates: UpdateManager

    /**
     * Volatile, so a client assigned on one thread is seen by readers on other threads; it stays
     * null until then.
     */
    @JvmField
    @Volatile
    var client: RemoteClient? = null

    lateinit var syraNix: SyraNixManager

    // —— 设备名（读取系统“本机的名字”，读不到则回退型号）——
    fun getDeviceName(): String {
        // Settings.Global.device_name 是用户可设的「Device name / 本机名字」；
        // 读不到或为空白则回退到 Build.MODEL。
        return Settings.Global.getString(contentResolver, Settings.Global.DEVICE_NAME)
            ?.takeIf { it.isNotBlank() } ?: Build.MODEL
    }

    /**
     * 按当前路由模式组装传给 core 的 [ClientSettings]：SyraNix 用 rendezvous 地址，否则用已保存的服务器。
     */
    fun buildClientSettings(): ClientSettings {
        // Reads syraNix and prefs, so calling this before onCreate has set them throws
        // UninitializedPropertyAccessException.
        val server = if (syraNix.mode == RouteMode.SyraNix) {
            ServerConfig(syranixRendezvousUrl(), "", "")
        } else {
            prefs.loadServerConfig()
        }
        // With no saved server, the second argument is false and url, CA and token are sent
        // as empty strings. SyraNix mode always has a server, with an empty id and token.
        return ClientSettings(
            getDeviceName(),
            server != null,
            server?.url ?: "",
            server?.caPem ?: "",
            server?.token ?: "",
            true,
            60u,
            emptyList(),
            false,
        )
    }

    override fun onCreate() {
        super.onCreate()
        prefs = ViewFactory(this)
        syraNix = SyraNixManager(this)
        val manager = UpdateManager(this)
        manager.app.registerActivityLifecycleCallbacks(UpdateLifecycleCallbacks(manager))
        // Old downloads are deleted on the IO dispatcher so onCreate is not held up. The first
        // automatic check runs 60000 ms after startup.
        manager.scope.launch(Dispatchers.IO) { manager.clearDownloads() }
        // With automatic updates off, no delayed check is scheduled here.
        if (manager.autoUpdates) {
            manager.handler.postDelayed(manager.checkTask, 60000L)
        }
        updates = manager
        cleanupLegacyLanguagePref()
        // Runs on the main thread before the start thread is created, so init has returned before
        // startClient begins.
        NativeBridge.init(this)
        // 在后台线程启动 core
        Thread({ NativeBridge.startClient(this) }, "core-start").start()
    }

    fun addObserver(observer: (RemoteEvent) -> Unit) = eventObservers.add(observer)

    fun removeObserver(observer: (RemoteEvent) -> Unit) = eventObservers.remove(observer)

    /**
     * Example: true, true gives a count of 2 with one acquire; false leaves 1 and keeps the lock;
     * another false reaches 0 and releases it. A false at count 0 is ignored.
     */
    fun updateMulticastLock(needed: Boolean) {
        if (needed) {
            if (multicastLockCount++ == 0) {
                val lock = (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
                    .createMulticastLock("sodium-remote-mdns")
                // With reference counting off, a single release frees the lock however often it
                // was acquired, so multicastLockCount does the counting.
                lock.setReferenceCounted(false)
                lock.acquire()
                multicastLock = lock
            }
        } else if (multicastLockCount > 0) {
            multicastLockCount -= 1
            if (multicastLockCount == 0) {
                multicastLock?.release()
                multicastLock = null
            }
        }
    }

    private fun cleanupLegacyLanguagePref() {
        // 若 prefs 里还有旧的语言设置：系统未设应用语言时写进 LocaleManager，然后移除该 key。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        // This is the separate "remote" preferences file, not the prefs field.
        val legacyPrefs = getSharedPreferences("remote", MODE_PRIVATE)
        val lang = legacyPrefs.getString("language", null) ?: return
        val localeManager = getSystemService(LocaleManager::class.java)!!
        // The key is removed below even when nothing is migrated, because an app locale is already
        // set or the language is unsupported.
        if (localeManager.applicationLocales.isEmpty && lang in LocaleHelper.supportedLanguages) {
            localeManager.applicationLocales = LocaleList.forLanguageTags(LocaleHelper.languageNames[lang])
        }
        legacyPrefs.edit {
            remove("language")
        }
    }
}
