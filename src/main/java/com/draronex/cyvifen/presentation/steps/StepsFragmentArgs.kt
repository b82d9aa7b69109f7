/*
 * Carries the required goal id into the steps screen and turns it into and out of a Bundle under
 * the key "goalId".
 */
package com.draronex.cyvifen.presentation.steps

import android.os.Bundle
import androidx.navigation.NavArgs

data class StepsFragmentArgs(
    val goalId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("goalId", this.goalId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepsFragmentArgs {
            bundle.classLoader = StepsFragmentArgs::class.java.classLoader
            val __goalId : Long
            // The key check matters because getLong returns 0 for a missing key, which would look
            // like a real goal id of 0; a missing argument throws instead.
            if (bundle.containsKey("goalId")) {
                __goalId = bundle.getLong("goalId")
            } else {
                throw IllegalArgumentException("Required argument \"goalId\" is missing and does not have an android:defaultValue")
            }
            return StepsFragmentArgs(__goalId)
        }
    }
}
