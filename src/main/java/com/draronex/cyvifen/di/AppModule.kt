/*
 * Builds the app's Koin dependency graph. A preferences DataStore backs SettingsDataStore, and one
 * database instance supplies four DAOs. Repositories, use cases and the mapper are singletons that
 * are wired together by type through get(). View models are created per owner. Koin builds these
 * definitions lazily, on first request, so their order in the module does not matter.
 */
package com.draronex.cyvifen.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import com.draronex.cyvifen.data.app.ResourcesProvider
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.data.app.AppRepository
import com.draronex.cyvifen.data.db.AppDatabase
import com.draronex.cyvifen.data.stories.StoriesRepository
import com.draronex.cyvifen.data.stories.StoryMapper
import com.draronex.cyvifen.domain.app.AppDataSource
import com.draronex.cyvifen.domain.app.GetDiscountType
import com.draronex.cyvifen.domain.app.GetPrice
import com.draronex.cyvifen.domain.app.GetUser
import com.draronex.cyvifen.domain.app.NeedShowInAppReview
import com.draronex.cyvifen.domain.app.ScheduleDiscountReminders
import com.draronex.cyvifen.domain.app.ScheduleHelpfulReminders
import com.draronex.cyvifen.domain.app.UpdateUser
import com.draronex.cyvifen.domain.stories.StoriesDataSource
import com.draronex.cyvifen.presentation.about.AboutViewModel
import com.draronex.cyvifen.presentation.menu.MenuViewModel
import com.draronex.cyvifen.presentation.pro.ProViewModel
import com.draronex.cyvifen.presentation.profile.ProfileViewModel
import com.draronex.cyvifen.presentation.settings.SettingsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The delegate keeps one DataStore for the "settings" file per process; two DataStores active on
 * the same file would throw.
 */
val Context.dataStore by preferencesDataStore(name = "settings")

val appModule = module {
    single { SettingsDataStore(androidContext().dataStore) }
    // Each get() is matched by the parameter's type, so exactly one definition of that type must
    // be loaded, or resolution fails at runtime.
    single<AppDataSource> { AppRepository(androidContext(), get()) }
    single<StoriesDataSource> { StoriesRepository(get(), get()) }
    single { AppDatabase.create(androidContext()) }
    // Each DAO comes from the single AppDatabase, so the database is never built twice.
    single { get<AppDatabase>().goalsDao() }
    single { get<AppDatabase>().stepsDao() }
    single { get<AppDatabase>().notesDao() }
    single { get<AppDatabase>().storiesDao() }
    single { ResourcesProvider(androidContext()) }
    single { ScheduleDiscountReminders(androidContext()) }
    single { ScheduleHelpfulReminders(androidContext()) }
    single { NeedShowInAppReview(get()) }
    single { GetUser(get()) }
    single { UpdateUser(get()) }
    single { StoryMapper() }
    single { GetDiscountType(get()) }
    single { GetPrice(get()) }
    // The viewModel definitions are tied to a ViewModelStoreOwner, so an instance survives
    // configuration changes.
    viewModel { MenuViewModel(get()) }
    viewModel { ProViewModel(get(), get(), get()) }
    viewModel { ProfileViewModel(get(), get(), get()) }
    viewModel { AboutViewModel() }
    viewModel { SettingsViewModel(get()) }
}
