/*
 * Holds the app-wide FirebaseRemoteConfig. Creating the single instance sets a six-hour minimum
 * fetch interval, registers in-app defaults and posts a RemoteConfigFetchTask to the main thread,
 * which keeps retrying until a fetch succeeds. Values are read as longs through get or getLong,
 * which behave the same.
 */
package app.remoteconfig

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class RemoteConfigManager private constructor() {
    val remoteConfig: FirebaseRemoteConfig

    companion object {
        var cachedInstance: RemoteConfigManager? = null
        /**
         * Evaluated once when the companion is initialized, while cachedInstance is still null, so
         * one manager is created and the init block runs once.
         */
        @JvmField
        val defaultInstance: RemoteConfigManager =
            cachedInstance ?: RemoteConfigManager().also { cachedInstance = it }

        @JvmStatic
        fun getInstance(): RemoteConfigManager = defaultInstance
    }

    fun get(key: String): Long = remoteConfig.getLong(key)

    fun getLong(key: String): Long = remoteConfig.getLong(key)

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
        // TimeUnit.HOURS.toSeconds(6) is 21600 seconds; fetches within that window are served from
        // the cache.
        settings.setMinimumFetchIntervalInSeconds(
            TimeUnit.HOURS.toSeconds(6)
        )
        remoteConfig.setConfigSettingsAsync(settings.build())

        val defaults = mapOf(
            "rating_frequency" to 3,
            "min_app_version" to 0,
            "min_play_rating_value" to 5
        )
        remoteConfig.setDefaultsAsync(defaults)

        Log.d("AppRemoteConfig", "fetchAndActivate: ")
        val handler = Handler(
            Looper.getMainLooper()
        )
        // Starts empty; the task puts itself here when it first runs, so its failure listener can
        // repost it.
        val runnable = Ref.ObjectRef<Runnable?>()

        handler.post(
            RemoteConfigFetchTask(
                runnable, handler,
                this
            )
        )
    }
}
