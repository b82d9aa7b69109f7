/*
 * Parcelable user profile whose fields are written and read in the same order: name, imageName,
 * then pro as an int.
 */
package com.draronex.cyvifen.domain.app

import android.os.Parcel
import android.os.Parcelable

data class User(val name: String, val imageName: String, val pro: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(imageName)
            // pro is written as 1 or 0; reading treats any nonzero int as true.
            writeInt(if (pro) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * The non-null assertions throw if the parcel holds a null string in either position.
         */
        override fun createFromParcel(parcel: Parcel): User = User(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
