/*
 * Holds a story with its resource ids, pages and viewed flag, and implements Parcelable by hand,
 * so writeToParcel and the private parcel constructor must keep the same field order.
 */
package com.draronex.cyvifen.domain.stories

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Story(
    val id: Long,
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int,
    val pages: List<StoryPage>,
    val viewed: Boolean
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<StoryPage>().apply {
            // The page count is read first, then each page is rebuilt in turn by StoryPage's
            // creator, mirroring writeToParcel.
            repeat(parcel.readInt()) { add(StoryPage.createFromParcel(parcel)) }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeInt(titleRes)
            writeInt(imageRes)
            writeInt(pages.size)
            pages.forEach { it.writeToParcel(dest, flags) }
            // The flag is stored as 1 or 0 because it is read back as any nonzero int.
            writeInt(if (viewed) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            return Story(parcel)
        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }
}
