/*
 * Adapts a size-bounded LRU cache to two uses, chosen by the constructor and kept in mode. Given a
 * ConfigStore (mode 1, capacity 20), create() builds a missing value for a String id from the
 * store's configs. Given an I1_2 (mode 0), each value is a CacheEntry weighed by its size, and
 * store() passes the old entry to the weak store held by that object. Each override hands the
 * other mode to the base class.
 */
package app.cache

import android.text.TextUtils
import checks.ArgumentChecks
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.L0_2
import com.google.android.gms.internal.measurement.v_2
import config.ConfigStore
import lrucache.SizedLruCache
import weak.WeakValueStore

class CacheAdapter : SizedLruCache<Any?, Any?> {
    // Tryb pracy: 0 – wpisy CacheEntry, 1 – wartości tworzone z ConfigStore
    val mode: Int
    /**
     * Its type follows mode, so the casts in create() and store() hold only for the constructor
     * that set it.
     */
    val target: Any

    constructor(cache: ConfigStore) : super(20) {
        mode = 1
        target = cache
    }

    constructor(cacheSize: Int, cache: I1_2) : super(cacheSize) {
        mode = 0
        target = cache
    }

    override fun create(key: Any?): Any? {
        when (mode) {
            1 -> {
                val id = key as String
                ArgumentChecks.checkNotEmpty(id)
                val store = target as ConfigStore
                store.ensureReady()
                ArgumentChecks.checkNotEmpty(id)
                if (!TextUtils.isEmpty(id)) {
                    // An empty id, a missing config or one whose n() is 0 builds nothing, and
                    // create() returns null.
                    val config = store.configs[id] as L0_2?
                    if (config != null && config.n() != 0) {
                        if (store.configs.containsKey(id) && store.configs[id] != null) {
                            store.applyConfig(id, store.configs[id] as L0_2)
                        } else {
                            store.loadConfig(id)
                        }
                        val cache = store.cache
                        // Kopia wpisów pamięci podręcznej wykonana pod blokadą
                        val snapshot = synchronized(cache.lock) {
                            val entries = cache.map.backing.entries
                            val size = entries.size
                            val copy = LinkedHashMap<Any?, Any?>(size)
                            for (entry in cache.map.backing.entries) {
                                copy.put(entry.key, entry.value)
                            }
                            copy
                        }
                        // The value comes from a copy of the store's cache taken after the config
                        // is applied, so an id absent from that copy also yields null.
                        return snapshot[id] as v_2?
                    }
                }
                return null
            }
            else -> return super.create(key)
        }
    }

    override fun weigh(key: Any?, value: Any?): Int {
        return when (mode) {
            0 -> (value as CacheEntry).size
            else -> super.weigh(key, value)
        }
    }

    override fun store(key: Any?, oldValue: Any?, newValue: Any?) {
        when (mode) {
            0 -> {
                // Usunięty wpis trafia do słabej pamięci podręcznej
                val entry = oldValue as CacheEntry
                ((target as I1_2).b as WeakValueStore).put(key as CacheKey, entry.bitmap, entry.extras, entry.size)
            }
            else -> super.store(key, oldValue, newValue)
        }
    }
}
