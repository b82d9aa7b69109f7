package com.draronex.cyvifen.data.db

import android.database.Cursor
import android.os.Looper
import data.category.DaoAdapters
import configuration.DatabaseConfig
import database.SupportDatabase
import executors.QueryExecutor
import app.goals.data.GoalDaoImpl
import invalidation.DelegatingOpenHelper
import invalidation.InvalidationTracker
import app.notes.NoteDao
import progress.StepDatabaseHolder
import sqlite.OpenHelper
import sqlite.Query
import java.util.Collections
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.reflect.KClass

/**
 * Base for the app database; subclasses supply the open helper, the invalidation tracker and the
 * DAOs.
 */
abstract class AppDatabase {
    /**
     * Volatile so a database set on one thread is seen by readers on other threads.
     */
    @Volatile
    var sqliteDb: SupportDatabase? = null

    lateinit var internalQueryExecutor: QueryExecutor

    lateinit var internalOpenHelper: OpenHelper

    var migrations: ArrayList<Any>? = null

    /**
     * Called during construction, so a subclass override runs before that subclass's own
     * properties are initialised.
     */
    val invalidationTracker: InvalidationTracker = createInvalidationTracker()
    val autoMigrationSpecs = LinkedHashMap<KClass<*>, Any>()
    val closeLock = ReentrantReadWriteLock()
    /**
     * Null means this thread carries no suspending transaction.
     */
    val suspendingTransactionId = ThreadLocal<Int>()
    val typeConverterInstances: LinkedHashMap<KClass<*>, Any>

    init {
        Collections.synchronizedMap(mutableMapOf<String, Any>())
        typeConverterInstances = LinkedHashMap()
    }

    abstract fun createInvalidationTracker(): InvalidationTracker
    abstract fun createOpenHelper(config: DatabaseConfig): OpenHelper

    companion object {
        // Unwraps delegating helpers until one of the requested class is found.
        fun findDelegate(klass: Class<*>, targetX: OpenHelper?): Any? {
            // A matching helper ends the search; null or a non-delegating mismatch gives null.
            if (klass.isInstance(targetX)) {
                return targetX
            }
            if (targetX is DelegatingOpenHelper) {
                return findDelegate(klass, targetX.getDelegate())
            }
            return null
        }
    }

    open fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<Any> {
        return emptyList()
    }

    open fun getRequiredAutoMigrationSpecs(): Set<KClass<*>> {
        return emptySet()
    }

    open fun getTypeConverters(): Map<Any, Any> {
        return emptyMap()
    }

    fun assertNotMainThread() {
        // Throws IllegalStateException when called on the main looper's thread.
        check(Looper.getMainLooper().thread != Thread.currentThread()) {"Cannot access database on the main thread since" + " it may potentially lock the UI for a long period of time."}
    }

    fun assertNotSuspendingTransaction() {
        // Passes inside an open transaction, or when this thread has no suspending transaction id.
        check(getOpenHelper().writableDatabase.inTransaction() || suspendingTransactionId.get() == null) {"Cannot access database on a different coroutine context inherited from a suspending transaction."}
    }

    // Starts a transaction, non-exclusive when write-ahead logging is enabled.
    fun endTransaction() {
        assertNotMainThread()
        assertNotMainThread()
        val database = getOpenHelper().writableDatabase
        invalidationTracker.syncTriggers(database)
        // In write-ahead logging mode, a non-exclusive transaction leaves other connections free
        // to read.
        if (database.isWriteAheadLoggingEnabled) {
            database.beginTransactionNonExclusive()
        } else {
            database.beginTransaction()
        }
    }

    fun setTransactionSuccessful() {
        getOpenHelper().writableDatabase.setTransactionSuccessful()
    }

    // Ends the transaction and schedules one tracker refresh once no transaction is active.
    fun refreshInvalidation() {
        getOpenHelper().writableDatabase.endTransaction()
        // A nested end skips the refresh; only the outermost end schedules it.
        if (!getOpenHelper().writableDatabase.inTransaction()) {
            val tracker = this.invalidationTracker
            // compareAndSet queues at most one refresh until the flag is cleared again.
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                tracker.database.internalQueryExecutor.execute(tracker.refreshRunnable)
            }
        }
    }

    fun query(query: Query): Cursor {
        assertNotMainThread()
        assertNotSuspendingTransaction()
        return getOpenHelper().writableDatabase.query(query)
    }

    abstract fun getNotesDao(): NoteDao

    abstract fun getProgressDao(): StepDatabaseHolder

    abstract fun getCategoryDao(): GoalDaoImpl

    abstract fun getSettingsDao(): DaoAdapters

    /**
     * Throws UninitializedPropertyAccessException if internalOpenHelper has not been set yet.
     */
    fun getOpenHelper(): OpenHelper {
        return internalOpenHelper
    }
}
