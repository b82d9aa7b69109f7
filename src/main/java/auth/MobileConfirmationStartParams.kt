/*
 * Holds a phone number and an SMS constraint object as screen parameters and writes both to a
 * Parcel. The companion's CREATOR is a ParcelCreator cast to this type, used to rebuild instances.
 */
package auth

import android.os.Parcel
import android.os.Parcelable
import loyalty.LoyaltySerializer
import navigation.ScreenParams
import parcel.ParcelCreator

/**
 * Parameters for starting the confirmation of a mobile phone number.
 */
data class MobileConfirmationStartParams(
    val phoneNumber: String,
    val smsConfirmConstraints: LoyaltySerializer
) : ScreenParams {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The string goes in before the parcelable, so the reading side must read them back in that
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
        out.writeParcelable(smsConfirmConstraints, flags)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = ParcelCreator(6) as Parcelable.Creator<MobileConfirmationStartParams>
    }
}
