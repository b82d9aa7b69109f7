/*
 * Identifies a cache entry by a string plus string extras, and can be written to and read back
 * from a Parcel.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable

data class CacheKey(
    val key: String,
    val extras: Map<String, String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = object : Parcelable.Creator<CacheKey> {
            override fun createFromParcel(parcel: Parcel): CacheKey {
                val key = parcel.readString()!!
                val size = parcel.readInt()
                val extras = LinkedHashMap<String, String>(size)
                repeat(size) { extras[parcel.readString()!!] = parcel.readString()!! }
                return CacheKey(key, extras)
            }

            override fun newArray(size: Int): Array<CacheKey?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the key, the entry count, then each key/value pair in map order; createFromParcel
     * reads the same order into a LinkedHashMap, e.g. {a=1} becomes key, 1, "a", "1".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(extras.size)
        for (entry in extras.entries) {
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }
}
