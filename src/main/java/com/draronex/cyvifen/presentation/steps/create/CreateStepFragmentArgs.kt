/*
 * Holds the step-creation screen's two navigation arguments, the goal id and the step's order, and
 * converts them to and from a Bundle under the keys "goalId" and "order". Both keys are required,
 * and fromBundle throws IllegalArgumentException when either is missing.
 */
package com.draronex.cyvifen.presentation.steps.create

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateStepFragmentArgs(
    val goalId: Long,
    val order: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("goalId", this.goalId)
        result.putInt("order", this.order)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateStepFragmentArgs {
            // Sets the class loader so that reading the bundle's contents uses the app's class
            // loader.
            bundle.classLoader = CreateStepFragmentArgs::class.java.classLoader
            val __goalId : Long
            // getLong returns 0 for an absent key, so presence is checked first to tell a missing
            // value from a real 0.
            if (bundle.containsKey("goalId")) {
                __goalId = bundle.getLong("goalId")
            } else {
                throw IllegalArgumentException("Required argument \"goalId\" is missing and does not have an android:defaultValue")
            }
            val __order : Int
            if (bundle.containsKey("order")) {
                __order = bundle.getInt("order")
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            return CreateStepFragmentArgs(__goalId, __order)
        }
    }
}
