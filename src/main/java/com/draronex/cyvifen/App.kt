/*
 * Starts the app-wide services once per process: Koin gets the app's four modules, AppMetrica and
 * Firebase senders are registered with Analytics, and the saved theme sets the default night mode.
 * The order matters, because the theme lookup resolves SettingsDataStore through Koin, so it works
 * only after startKoin has run.
 */
package com.draronex.cyvifen

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.di.appModule
import com.draronex.cyvifen.di.goalsModule
import com.draronex.cyvifen.di.notesModule
import com.draronex.cyvifen.di.stepsModule
import com.draronex.cyvifen.domain.app.Theme
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.AppMetricaSender
import com.draronex.cyvifen.presentation.analytics.FirebaseAnalyticsSender
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // androidContext lets module definitions that need a Context receive this Application.
        startKoin {
            androidContext(this@App)
            modules(appModule, goalsModule, notesModule, stepsModule)
        }
        // AppMetrica is activated before its sender is registered, so events sent through
        // Analytics reach an active client.
        val config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        AppMetrica.activate(this, config)
        AppMetrica.enableActivityAutoTracking(this)
        Analytics.register(AppMetricaSender(this))
        Analytics.register(FirebaseAnalyticsSender())
        // The stored theme applies from the start, mapped as the Settings screen maps a choice.
        when (runBlocking { get<SettingsDataStore>().getTheme() }) {
            // For example, a stored DARK gives MODE_NIGHT_YES, and any value other than LIGHT or
            // DARK follows the system setting. runBlocking holds onCreate until the theme is read,
            // so the first screen already uses the right mode.
            Theme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            Theme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }.let(AppCompatDelegate::setDefaultNightMode)
    }
}
