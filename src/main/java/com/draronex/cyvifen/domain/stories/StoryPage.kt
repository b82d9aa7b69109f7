/*
 * Holds one page's title, description and image resource ids, and parcels them as three ints that
 * the private constructor reads back in the order writeToParcel writes them.
 */
package com.draronex.cyvifen.domain.stories

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

class StoryPage(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val imageRes: Int
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * No length prefix is written, so Story reads each page directly from the shared parcel after
     * its own page count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(titleRes)
            writeInt(descriptionRes)
            writeInt(imageRes)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryPage> {
        override fun createFromParcel(parcel: Parcel): StoryPage {
            return StoryPage(parcel)
        }

        override fun newArray(size: Int): Array<StoryPage?> {
            return arrayOfNulls(size)
        }
    }
}
