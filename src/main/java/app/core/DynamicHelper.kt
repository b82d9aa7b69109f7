/*
 * Bundles several small helpers in one class, whose behaviour depends on the integer kind fixed at
 * construction and on the single target object stored for it. Every method that uses target casts
 * it to the one type it expects, so a helper works only through the methods that match the target
 * its constructor set. The kind-only constructor chooses a default target for each kind, while the
 * other constructors pass one in. The ObjectMap methods treat target as a multimap holding one
 * value or an ObjectSet per key, the byte-reading methods pull from an InputStream target, and the
 * companion object creates and checks a four-table database schema.
 */
package app.core

import android.content.Context
import android.os.Build
import android.util.Log
import android.util.SparseArray
import api.ApiException
import app.appset.AppSetIdClient
import app.glide.loader.GlideUrlModelLoader
import app.reminders.Subscription
import brushes.BrushFactory
import buffers.ByteArrayPool
import callbacks.LoadCallback
import config.SnapshotConfig
import connection.ConnectionCache
import converters.DateConverter
import descriptors.TypeDescriptor
import device.DeviceInfoProvider
import encoding.DataEncoder
import encoding.EncodeOptions
import events.EventSink
import header.ByteReader
import header.EndOfStreamException
import jobs.AppSetIdTask
import keys.CacheKey
import loading.LoadManager
import loading.ServiceContext
import models.CachingLoader
import models.Loader
import models.LoaderCache
import models.LoaderFactory
import models.LoaderRegistry
import models.ModelKeyCache
import providers.ValueProvider
import rollout.RolloutHolder
import scatter.ObjectMap
import scatter.ObjectSet
import scheduling.TaskScheduler
import schema.ColumnInfo
import schema.TableInfo
import services.ServiceKeyHolder
import sqlite.SupportDatabase
import state.Deferred
import state.Dispatchers
import state.MutableDeferred
import state.StateFactory
import store.Store
import store.StoreHolder
import tasks.CompletedTask
import tasks.Task
import tasks.TaskCompletionSource
import tasks.TaskContinuation
import threads.WorkerThreadFactory
import validation.ValidationResult
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Combines several unrelated helpers; [kind] selects the helper and [target] holds its state.
 */
class DynamicHelper(private val kind: Int, private var target: Any?) : EventSink, LoaderFactory, DataEncoder,
   DeviceInfoProvider, TaskContinuation, ByteReader {

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Chooses the default target for kind. Calling a method that casts target to a different type
     * fails with ClassCastException, so kind must match the methods the caller will use.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            2 -> {
                // The choice depends on the running API level: 28 and above gets a Subscription,
                // anything older gets a DateConverter.
                target = if (Build.VERSION.SDK_INT >= 28) {
                    Subscription(12)
                } else {
                    DateConverter(12)
                }
            }

            5 -> {
                // Kind 5 uses the scheduler instance from TaskScheduler.shared rather than
                // creating its own.
                target = ConnectionCache(TaskScheduler.shared)
            }

            9 -> {
                // Kind 9 pairs with createAdapter, which wraps this LoaderCache in a
                // CachingLoader.
                target = LoaderCache(7)
            }

            10 -> {
                target = ModelKeyCache(500L)
            }

            16 -> {
                target = SparseArray<Any?>(10)
            }

            17 -> {
                // Kind 17 is the only default target that put, remove and removeScope can cast.
                target = ObjectMap()
            }

            19 -> {
                // Kind 19 nests a kind-10 helper whose target is the ModelKeyCache; the default
                // branch of createAdapter passes that nested helper to GlideUrlModelLoader.
                target = DynamicHelper(10)
            }

            22 -> {
                target = LinkedHashSet<Any?>()
            }

            else -> {
                // Every kind not listed above, for example 0, gets a map with initial capacity 16,
                // which is the shape getCached reads.
                target = ConcurrentHashMap<Any, Any?>(16)
            }
        }
    }

    constructor(context: Context) : this(3, ServiceContext(context, 3))

    /**
     * Builds an unbounded pool with no core threads, a SynchronousQueue that holds no tasks, and
     * up to Int.MAX_VALUE threads. Each submitted task goes to an idle thread or a new one, and a
     * thread that stays idle for 60 seconds exits.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        21,
        ThreadPoolExecutor(
            0,
            2147483647,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory,
        )
    )

    /**
     * Turns a failed app set ID task into either a retry or a clearer failure. Successful tasks,
     * cancelled tasks, failures that are not ApiException and failures with other status codes
     * come back unchanged. target must be an AppSetIdClient whose dependency is another
     * AppSetIdClient, which in turn has an ExecutorService as its dependency.
     */
    override fun getAppSetId(task: Task): Any {
        var taskIdentifier = task

        val client = target as AppSetIdClient
        // isSuccessful is checked first, so only unsuccessful tasks are cast to CompletedTask; an
        // unsuccessful task of another type throws ClassCastException here.
        if (!taskIdentifier.isSuccessful() && !(taskIdentifier as CompletedTask).canceled) {
            val e = taskIdentifier.getException()

            if (e is ApiException) {
                when (e.status.statusCode) {
                    // These four codes start a fresh AppSetIdTask on the nested client's executor
                    // and return the task of its completion source instead of the failure, so the
                    // caller waits on the retry.
                    17, 43001, 43002, 43003 -> {
                        val delegate = client.dependency as AppSetIdClient
                        val completionSource = TaskCompletionSource()
                        val job = AppSetIdTask(delegate, 15, completionSource)
                        (delegate.dependency as ExecutorService).execute(job)
                        taskIdentifier = completionSource.task
                    }

                    15 -> {
                        // Codes 15 and 43000 are not retried; each becomes a failed task carrying
                        // a fixed message.
                        return BrushFactory.fromException(Exception("The operation to get app set ID timed out. Please try again later."))
                    }

                    43000 -> {
                        return BrushFactory.fromException(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    }

                    else -> Unit
                }
            }
        }

        return taskIdentifier
    }


    override fun getOsVersion(): String = Build.VERSION.RELEASE


    override fun getModel(): String = Build.MODEL

    override fun getManufacturer(): String = Build.MANUFACTURER

    override fun getOsName(): String = "ANDROID"

    override fun getVersionName(): String = "30.0.0.19"

    override fun getOptionalValue(): String? {
        return null
    }

    override fun getOptionalName(): String? {
        return (target as ServiceKeyHolder).key
    }

    override fun getSecondaryId(): String? {
        return null
    }

    override fun getSdkName(): String = "WELRITEC_SDK"

    /**
     * Adds value under key, storing a single value as is and switching to an ObjectSet once a
     * second distinct value arrives. Example: put(k, a) stores a, put(k, b) stores {a, b}, and
     * put(k, c) adds c to that same set.
     */
    fun put(key: Any?, value: Any?) {
        val map = target as ObjectMap

        // A negative index means key is absent, and its bitwise inverse is the slot to fill.
        var index: Int = map.findInsertIndex(key)
        val absent: Boolean = index < 0

        var existing: Any? = null

        if(!absent)
            existing = (map.values.get(index))

        var newValue:Any? = null

        if (existing != null) {
            if (existing is ObjectSet) {
                existing.add(value)
                newValue = existing
            } else if (existing !== value) {
                newValue = ObjectSet()
                newValue.add(existing)
                newValue.add(value)
            } else {
                newValue = existing
            }
        }

        if(newValue == null)
            newValue = value

        if (absent) {
            index = index.inv()
            map.keys[index] = key
            map.values.set(index,newValue)
        } else {
            map.values.set(index,newValue)
        }
    }

    fun getStore(): Store {
        return (this.target as StoreHolder<*>).get() as Store
    }

    override fun createSnapshot(): Any? {
        val holder = target as RolloutHolder
        return Snapshot(
            holder.first as ValueProvider,
            holder.second as ValueProvider,
            holder.third as ValueProvider,
            holder.fourth as ValueProvider,
            holder.fifth as SnapshotSection,
            holder.sixth as SnapshotSection,
            holder.seventh as SnapshotConfig,
        )
    }

    /**
     * Returns a value that is already true when LoadManager reports state 1. Otherwise it returns
     * a deferred that starts false and registers a LoadCallback that receives both that deferred
     * and this helper.
     */
    fun createLoader(): Deferred<Boolean> {
        val api = LoadManager.getInstance()
        if (api.getLoadState() == 1) {
            return ui.text.ImmediateValue(true)
        } else {
            val loader: MutableDeferred<Boolean> = StateFactory.create(false,Dispatchers.DEFAULT)
            api.registerCallback(LoadCallback(loader,this))
            return loader
        }
    }

    /**
     * target maps each descriptor to an inner map keyed by CacheKey. The result is null when
     * either level has no entry, and an inner value that is not a map throws ClassCastException.
     */
    fun getCached(descriptor: TypeDescriptor<*>, key: CacheKey?): Any? {
        val cache = target as ConcurrentHashMap<Any,Any?>
        val value = cache[descriptor]
        val casted = value as Map<Any?, Any?>?
        return casted?.get(key)
    }

    /**
     * Skips up to count bytes and returns how many were actually skipped; a negative count skips
     * nothing.
     */
    override fun skipBytes(count: Long): Long {
        if(count < 0L) {
            return 0
        }

        var remainingBytes = count
        while(remainingBytes > 0L) {
            val input = target as InputStream
            val counter = input.skip(remainingBytes)

            if(counter > 0L) {
                remainingBytes -= counter
                continue
            }

            // When skip makes no progress, a single read tells the end of the stream apart from a
            // stall and otherwise consumes one byte. Example: for count 10, skip returns 4 and
            // then 0, and read returns a byte, which leaves 5 to go; had read returned -1, the
            // result would have been 4.
            if(input.read() == -1) {
                break
            }

            remainingBytes -= 1
        }

        return count - remainingBytes
    }

    override fun readShort(): Short {
        val b1 = (target as InputStream).read();
        if (b1 == -1) {
            // End of stream is reported as an EndOfStreamException, not as a returned value.
            throw EndOfStreamException();
        }

        return b1.toShort()
    }

    override fun readUnsignedShort(): Int {
        // Combines two successive readShort results with the first as the high byte: bytes 0x01
        // then 0x02 give 258.
        return (readShort().toInt() shl 8) or readShort().toInt();
    }

    /**
     * Reads until length bytes are in buffer or the stream ends, and returns the count read. A
     * partial read such as 5 of 8 is returned as is. EndOfStreamException is thrown only when the
     * stream ended before any byte arrived, and a length of 0 returns 0 without reading.
     */
    override fun readFully(length: Int, buffer: ByteArray): Int {
        var count = 0
        var total = 0
        while (total < length) {
            count = (target as InputStream).read(buffer, total, length - total)
            if (count == -1) break
            total += count
        }
        if (total == 0 && count == -1) {
            throw EndOfStreamException()
        }
        return total
    }

    /**
     * Kind 9 yields a CachingLoader over its LoaderCache. Any other kind expects a DynamicHelper
     * target, as kind 19 provides, and wraps it in a GlideUrlModelLoader.
     */
    override fun createAdapter(registry: LoaderRegistry): Loader<*> {
        return when (kind) {
            9 -> {
                CachingLoader(1,target as LoaderCache)
            }

            else -> GlideUrlModelLoader(target as DynamicHelper)
        }
    }

    /**
     * Removes one value from key's entry and reports whether anything was removed. A set entry
     * loses value, and the key disappears once the set is empty. A single value is removed only
     * when it equals value, compared with equals rather than the identity check that put uses.
     */
    fun remove(key: Any?, value: Any?): Boolean {
        val map = target as ObjectMap

        val it: Any? = map.get(key)

        if(it == null) {
            return false
        } else if(it is ObjectSet) {
            val removed = it.remove(value)
            if(removed && it.isEmpty()) {
                map.remove(key)
            }

            return removed
        } else if(it == value) {
            map.remove(key)
            return true
        } else {
            return false
        }
    }

    /**
     * Removes key wherever it appears as a value in the map, under any key. A slot is cleared when
     * its value is key itself, or when its set becomes empty after key is taken out.
     */
    fun removeScope(key: Any?) {
        val map = this.target as ObjectMap
        val metadata = map.metadata
        var i = 0
        // Metadata words from 0 to size - 2 are scanned; with fewer than two words i2 is negative
        // and nothing is scanned.
        var i2 = metadata.size - 2

        if (i2 >= 0) {
            while (true) {
                var currentVal: Long = metadata[i]
                // Skip metadata words with no occupied slot; a byte below 0x80 marks an occupied slot.
                if (((currentVal.inv() shl 7) and currentVal and -9187201950435737472L) != -9187201950435737472L
                ) {
                    // Every word before the last covers 8 slots, and the last word, where i equals
                    // i2, covers 7, after which the loop stops. Example: i - i2 = -1 inverts to 0,
                    // giving 8; i - i2 = 0 inverts to -1, whose top bit gives 7.
                    val remainder = 8 - ((i - i2).inv() ushr 31)
                    for (i3 in 0 until remainder) {
                        if ((currentVal and 255L) < 128) {
                            // The slot index is the word index times 8 plus the byte position,
                            // which matches the keys and values arrays.
                            val mergedIndices = (i shl 3) + i3
                            val keyIfExist = map.keys[mergedIndices]
                            val valueIfExists = map.values[mergedIndices]

                            if (valueIfExists is ObjectSet) {
                                valueIfExists.remove(key)
                                if (valueIfExists.isEmpty()){
                                    map.removeValueAt(mergedIndices)
                                }
                            } else if (valueIfExists === key) {
                                map.removeValueAt(mergedIndices)
                            }
                        }
                        // Shifting moves the next slot's metadata byte into the low 8 bits tested
                        // above.
                        currentVal = currentVal shr 8
                    }
                    if (remainder != 8) {
                        break
                    }
                }
                if (i == i2) {
                    break
                }
                i++
            }
        }
    }

    /**
     * Copies the whole stream into file through a 64 KiB buffer borrowed from the pool. It returns
     * true only when every byte was written and the stream closed without an IOException; failures
     * are logged at debug level when the StreamEncoder tag allows it.
     */
    override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean {
        val key = data as InputStream
        val pool = target as ByteArrayPool
        val buffer: ByteArray = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var fos: OutputStream? = null

        try {
            fos = FileOutputStream(file)

            while (true) {
                val read = key.read(buffer)
                if (read == -1) {
                    break
                }
                fos.write(buffer, 0, read)
            }
            fos.close()

            success = true
        } catch (error: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", error)
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (ignored: IOException) {
                }
            }

            // The buffer goes back to the pool on both success and failure.
            pool.put(buffer)
        }
        return success
    }

    companion object {

        /** Creates the goal, step, note and category tables and stores the schema identity hash. */
        @JvmStatic
        fun createAllTables(db: SupportDatabase) {
            // IF NOT EXISTS lets this run against a database that already has the tables without
            // failing.
            db.execSQL("CREATE TABLE IF NOT EXISTS `goals` (`id` INTEGER, `imageName` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `reward` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `progress` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `success` INTEGER NOT NULL, `order` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `categoryOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `steps` (`id` INTEGER, `goalId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `completed` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER, `goalId` INTEGER NOT NULL, `imageName` TEXT NOT NULL, `text` TEXT NOT NULL, `dateTime` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE keeps a single identity row, overwriting any hash stored there
            // earlier.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39ce83069cba411694edfe52398337a1')")
        }

        /** Compares every table with its expected layout and reports the first mismatch. */
        @JvmStatic
        @Throws(IOException::class)
        fun validateSchema(db: SupportDatabase): ValidationResult {
            // Each id entry differs from the other columns in its third and fourth arguments,
            // matching id being the primary key and the only column without NOT NULL in
            // createAllTables.
            val goalsColumns = HashMap<String, ColumnInfo>(13)
            goalsColumns["id"] = ColumnInfo("id", "INTEGER", false, 1, null, 1)
            goalsColumns["imageName"] = ColumnInfo("imageName", "TEXT", true, 0, null, 1)
            goalsColumns["title"] = ColumnInfo("title", "TEXT", true, 0, null, 1)
            goalsColumns["description"] = ColumnInfo("description", "TEXT", true, 0, null, 1)
            goalsColumns["reward"] = ColumnInfo("reward", "TEXT", true, 0, null, 1)
            goalsColumns["createdDate"] = ColumnInfo("createdDate", "TEXT", true, 0, null, 1)
            goalsColumns["endDate"] = ColumnInfo("endDate", "TEXT", true, 0, null, 1)
            goalsColumns["progress"] = ColumnInfo("progress", "INTEGER", true, 0, null, 1)
            goalsColumns["completed"] = ColumnInfo("completed", "INTEGER", true, 0, null, 1)
            goalsColumns["success"] = ColumnInfo("success", "INTEGER", true, 0, null, 1)
            goalsColumns["order"] = ColumnInfo("order", "INTEGER", true, 0, null, 1)
            goalsColumns["categoryId"] = ColumnInfo("categoryId", "INTEGER", true, 0, null, 1)
            goalsColumns["categoryOrder"] = ColumnInfo("categoryOrder", "INTEGER", true, 0, null, 1)
            val goalsTable = TableInfo("goals", goalsColumns, HashSet(0), HashSet(0))
            val existingGoals = TableInfo.read(db, "goals")
            // Because the method returns on the first mismatch, later tables are not read once one
            // differs; the message shows both the expected and the found layout.
            if (goalsTable != existingGoals) {
                return ValidationResult(
                    false,
                    "goals(com.draronex.cyvifen.data.goals.GoalEntity).\n Expected:\n$goalsTable\n Found:\n$existingGoals"
                )
            }

            val stepsColumns = HashMap<String, ColumnInfo>(6)
            stepsColumns["id"] = ColumnInfo("id", "INTEGER", false, 1, null, 1)
            stepsColumns["goalId"] = ColumnInfo("goalId", "INTEGER", true, 0, null, 1)
            stepsColumns["title"] = ColumnInfo("title", "TEXT", true, 0, null, 1)
            stepsColumns["description"] = ColumnInfo("description", "TEXT", true, 0, null, 1)
            stepsColumns["completed"] = ColumnInfo("completed", "INTEGER", true, 0, null, 1)
            stepsColumns["order"] = ColumnInfo("order", "INTEGER", true, 0, null, 1)
            val stepsTable = TableInfo("steps", stepsColumns, HashSet(0), HashSet(0))
            val existingSteps = TableInfo.read(db, "steps")
            if (stepsTable != existingSteps) {
                return ValidationResult(
                    false,
                    "steps(com.draronex.cyvifen.data.steps.StepEntity).\n Expected:\n$stepsTable\n Found:\n$existingSteps"
                )
            }

            val notesColumns = HashMap<String, ColumnInfo>(5)
            notesColumns["id"] = ColumnInfo("id", "INTEGER", false, 1, null, 1)
            notesColumns["goalId"] = ColumnInfo("goalId", "INTEGER", true, 0, null, 1)
            notesColumns["imageName"] = ColumnInfo("imageName", "TEXT", true, 0, null, 1)
            notesColumns["text"] = ColumnInfo("text", "TEXT", true, 0, null, 1)
            notesColumns["dateTime"] = ColumnInfo("dateTime", "TEXT", true, 0, null, 1)
            val notesTable = TableInfo("notes", notesColumns, HashSet(0), HashSet(0))
            val existingNotes = TableInfo.read(db, "notes")
            if (notesTable != existingNotes) {
                return ValidationResult(
                    false,
                    "notes(com.draronex.cyvifen.data.notes.NoteEntity).\n Expected:\n$notesTable\n Found:\n$existingNotes"
                )
            }

            val categoriesColumns = HashMap<String, ColumnInfo>(3)
            categoriesColumns["id"] = ColumnInfo("id", "INTEGER", false, 1, null, 1)
            categoriesColumns["name"] = ColumnInfo("name", "TEXT", true, 0, null, 1)
            categoriesColumns["order"] = ColumnInfo("order", "INTEGER", true, 0, null, 1)
            val categoriesTable = TableInfo("categories", categoriesColumns, HashSet(0), HashSet(0))
            val existingCategories = TableInfo.read(db, "categories")
            if (categoriesTable != existingCategories) {
                return ValidationResult(
                    false,
                    "categories(com.draronex.cyvifen.data.categories.CategoryEntity).\n Expected:\n$categoriesTable\n Found:\n$existingCategories"
                )
            }

            return ValidationResult(true, null)
        }
    }
}
