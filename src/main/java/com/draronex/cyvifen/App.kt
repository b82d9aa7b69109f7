package com.draronex.cyvifen

import android.app.Application
import common.ShaderSupplier
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.runBlocking
import logging.ConsoleLogger
import logging.MemoryDataCollector
import logging.Registry
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import startup.DataLoader

class App : Application() {
    /**
     * Built once on first access under a lock, so concurrent first reads share one instance.
     */
    val shader: Any by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ShaderSupplier(11, this))

    override fun onCreate() {
        super.onCreate()
        // Koin gets the application context before any later startup step runs.
        startKoin {
            androidContext(this@App)
        }
        val consoleLogger = ConsoleLogger()
        Registry.items.add(consoleLogger)
        val memoryDataCollector = MemoryDataCollector()
        val config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        AppMetrica.activate(this, config)
        AppMetrica.enableActivityAutoTracking(this)
        Registry.items.add(memoryDataCollector)
        // Blocks the main thread until loading finishes, so onCreate returns only after data is
        // loaded.
        runBlocking { DataLoader(this@App).load() }
    }
}
