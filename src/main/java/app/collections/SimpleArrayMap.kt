/*
 * Stores key-value pairs in two parallel arrays: hashes keeps the first size key hashes in
 * ascending order, and array holds each key at slot 2i and its value at 2i+1. Lookups
 * binary-search hashes, then scan both ways across entries that share that hash to compare keys,
 * so whatever fills these public fields must keep hashes sorted. equals, hashCode and toString
 * walk the same pairs, and equals reuses the lookups when the other side is also a SimpleArrayMap.
 */
package app.collections

class SimpleArrayMap {
    var hashes: IntArray = intArrayOf()
    var array: Array<Any?> = arrayOf()
    var size = 0

    // Returns the index of the key, or the complement of the end of its hash run when absent.
    fun indexOf(hash: Int, key: Any?): Int {
        val n = size
        // -1 is 0.inv(), so an empty map reports a miss the same way the other misses do.
        if (n == 0) return -1

        // Example: hashes [3, 5, 5, 7] and an absent key with hash 5: the search lands on 1 or 2,
        // the upward scan stops at end 3, nothing matches below, and the result is 3.inv() = -4. A
        // hash that is not present at all already comes back negative from binarySearch.
        var index = java.util.Arrays.binarySearch(hashes, 0, n, hash)
        if (index < 0) return index
        if (key == array[index shl 1]) return index

        var end = index + 1
        while (end < n && hashes[end] == hash) {
            if (key == array[end shl 1]) return end
            end++
        }

        for (i in index - 1 downTo 0) {
            if (hashes[i] != hash) break
            if (key == array[i shl 1]) return i
        }

        return end.inv()
    }

    /**
     * Runs the same search as indexOf with hash 0 and compares slots to null, so a null key is
     * expected to sit under hash 0.
     */
    fun indexOfNull(): Int {
        val n = size
        if (n == 0) return -1

        val index = java.util.Arrays.binarySearch(hashes, 0, n, 0)
        if (index < 0) return index
        if (null == array[index shl 1]) return index

        var end = index + 1
        while (end < n && hashes[end] == 0) {
            if (null == array[end shl 1]) return end
            end++
        }

        for (i in index - 1 downTo 0) {
            if (hashes[i] != 0) break
            if (null == array[i shl 1]) return i
        }

        return end.inv()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        try {
            when (other) {
                is SimpleArrayMap -> {
                    if (size != other.size) return false
                    for (i in 0 until size) {
                        val key = array[i shl 1]
                        val value = array[(i shl 1) + 1]
                        val otherIndex = if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)
                        val oValue = if (otherIndex >= 0) other.array[(otherIndex shl 1) + 1] else null
                        // A null value matches only when the other map holds the key, which tells
                        // a missing key apart from a key mapped to null.
                        if (value == null) {
                            if (oValue != null) return false
                            if (otherIndex < 0) return false
                        } else if (value != oValue) {
                            return false
                        }
                    }
                }
                is Map<*, *> -> {
                    if (size != other.size) return false
                    val otherMap = other as Map<Any?, Any?>
                    for (i in 0 until size) {
                        val key = array[i shl 1]
                        val value = array[(i shl 1) + 1]
                        val oValue = otherMap[key]
                        if (value == null) {
                            if (oValue != null) return false
                            if (!otherMap.containsKey(key)) return false
                        } else if (value != oValue) {
                            return false
                        }
                    }
                }
                else -> return false
            }
            return true
        } catch (e: NullPointerException) {
            return false
        } catch (e: ClassCastException) {
            return false
        }
    }

    override fun hashCode(): Int {
        val hashes = this.hashes
        val array = this.array
        val size = this.size
        var result = 0
        var i = 0
        var idx = 1
        // Adds value hash xor stored key hash for each entry, with a null value counting as 0.
        while (i < size) {
            val value = array[idx]
            result += ((value?.hashCode() ?: 0) xor hashes[i])
            i++
            idx += 2
        }
        return result
    }

    override fun toString(): String {
        val size = this.size
        if (size <= 0) return "{}"

        val builder = StringBuilder(28 * size)
        builder.append('{')
        for (i in 0 until this.size) {
            if (i > 0) builder.append(", ")
            val key = array[i shl 1]
            // A map that contains itself prints a placeholder instead of recursing without end.
            if (key !== this) builder.append(key) else builder.append("(this Map)")
            builder.append('=')
            val value = array[(i shl 1) + 1]
            if (value !== this) builder.append(value) else builder.append("(this Map)")
        }
        builder.append('}')
        return builder.toString()
    }
}
