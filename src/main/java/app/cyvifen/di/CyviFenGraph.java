/*
 * Wires the goal planner's object graph by hand in the constructor, building factories in
 * dependency order and wrapping them with X9.a_2.b or X9.d_2.a. The stored providers stay public
 * for outside use. buildComponent reads the sync and steps providers and the cache, clock and
 * preferences modules to assemble a CyviFenComponent. The scheduler factory is created first
 * because the logger and most later factories take it.
 */
package app.cyvifen.di;

import backup.BackupTaskFactory;

import cache.CacheFactory;

import cachedata.CacheEntryFactory;

import clock.ClockModule;

import clocks.ClockSource;

import database.DatabaseTaskFactory;

import factories.DatabaseFactory;
import app.billing.RepositoryFactory;
import factories.SchedulerFactory;

import invoice2.CyviFenComponent;
import invoice2.InvoiceRepository;

import planner.StepsStore;

import preferences.Preferences;

import prefs.PreferencesComponent;
import prefs.ScopedProvider;

import scope.AppScope;

import services.ServiceFactory;
import services.ServicePairFactory;

import storage.CacheStore;

import sync.SyncFactory;

import timing.Clock;

/** Dependency wiring graph for the goal planner. */
public final class CyviFenGraph {
  /**
   * Built only from ClockSource.INSTANCE and not read anywhere in this class.
   */
  public final ca.a_2 repository;
  public final ServiceFactory logger;
  public final SchedulerFactory scheduler;
  public final ca.a_2 stepsProvider;
  public final ca.a_2 categoriesProvider;
  public final ca.a_2 notesProvider;
  public final ca.a_2 goalsProvider;
  public final ca.a_2 syncProvider;
  /**
   * Shared by the export and import providers, unlike the separate DatabaseFactory built for the
   * sync provider.
   */
  public final DatabaseFactory databaseFactory;
  public final ca.a_2 exportProvider;
  public final ca.a_2 importProvider;
  public final ca.a_2 backupProvider;
  public final ca.a_2 reminderProvider;
  public final ClockModule clock;
  public final PreferencesComponent preferences;
  public final CacheFactory cacheFactory;

  /**
   * Statements must keep their order, since each factory takes fields assigned above it: scheduler
   * before logger, stepsProvider before categoriesProvider, categoriesProvider before
   * syncProvider.
   */
  public CyviFenGraph(
      AppScope scope,
      PreferencesComponent preferences,
      CacheFactory cacheFactory,
      ClockModule clock
  ) {
    this.cacheFactory = cacheFactory;
    this.clock = clock;
    this.preferences = preferences;
    this.repository = X9.a_2.b(ClockSource.INSTANCE);
    this.scheduler = new SchedulerFactory(preferences, 3);
    this.logger = new ServiceFactory(scheduler, 0);
    // Notes and goals use the same logger and scheduler and differ only in the final int passed to
    // ServicePairFactory.
    this.notesProvider = X9.d_2.a(new ServicePairFactory(logger, scheduler, 0));
    this.goalsProvider = X9.d_2.a(new ServicePairFactory(logger, scheduler, 1));
    this.stepsProvider = X9.a_2.b(new ServiceFactory(scheduler, 1));
    this.categoriesProvider = X9.a_2.b(new RepositoryFactory(stepsProvider, 3));

    // A DatabaseFactory built with 5 and used only by the sync factory, separate from the one
    // built with 4 below.
    DatabaseFactory clock3 = new DatabaseFactory(clock, 5);
    ScopedProvider scope1 = new ScopedProvider(2, scope);
    // Each CacheEntryFactory wraps the same cacheFactory with its own int, from 2 to 6, and feeds
    // exactly one factory.
    CacheEntryFactory cacheFactory2 = new CacheEntryFactory(cacheFactory, 4);
    this.syncProvider = X9.a_2.b(new SyncFactory(categoriesProvider,  clock3, scope1, cacheFactory2, scheduler, 1));

    this.databaseFactory = new DatabaseFactory(clock, 4);
    this.exportProvider = X9.d_2.a(new DatabaseTaskFactory(databaseFactory, 0));
    this.importProvider = X9.d_2.a(new DatabaseTaskFactory(databaseFactory, 1));

    CacheEntryFactory cacheFactory3 = new CacheEntryFactory(cacheFactory, 5);
    // Backup and reminder providers both use BackupTaskFactory with the scheduler and differ in
    // the cache entry factory and final int.
    this.backupProvider = X9.d_2.a(new BackupTaskFactory(cacheFactory3, scheduler, 8));

    CacheEntryFactory cacheFactory4 = new CacheEntryFactory(cacheFactory, 3);
    X9.d_2.a(new BackupTaskFactory(cacheFactory4, scheduler, 6));

    CacheEntryFactory cacheFactory5 = new CacheEntryFactory(cacheFactory, 6);
    this.reminderProvider = X9.d_2.a(new BackupTaskFactory(cacheFactory5, scheduler, 10));

    CacheEntryFactory cacheFactory6 = new CacheEntryFactory(cacheFactory, 2);
    X9.d_2.a(new BackupTaskFactory(cacheFactory6, scheduler, 5));
  }

  /**
   * Reads each provider on every call and passes the values on in the order the
   * CyviFenComponent constructor takes them.
   */
  public final CyviFenComponent buildComponent() {
    // The sync provider's value is cast to InvoiceRepository, so a provider yielding another type
    // throws ClassCastException here.
    InvoiceRepository invoiceRepository = (InvoiceRepository) syncProvider.get();
    CacheStore cacheStore = (CacheStore) cacheFactory.storeProvider.get();
    // xc.a_2.m is applied to the cache store, clock and preferences, but not to the two provider
    // values.
    xc.a_2.m(cacheStore);
    Clock clockValue = clock.provideClock();
    xc.a_2.m(clockValue);
    Preferences preferenceData = preferences.providePreferences();
    xc.a_2.m(preferenceData);
    StepsStore goalsResult = (StepsStore) stepsProvider.get();
    return new CyviFenComponent(invoiceRepository, cacheStore, clockValue, preferenceData, goalsResult);
  }
}
