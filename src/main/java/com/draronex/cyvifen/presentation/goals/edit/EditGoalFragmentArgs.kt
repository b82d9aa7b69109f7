/*
 * Reads the required goal argument out of a navigation Bundle and wraps it in a data class for the
 * edit-goal screen. fromBundle checks that the key exists, that the Goal type can be stored in a
 * Bundle, and that the value is non-null. It throws on the first check that fails.
 */
package com.draronex.cyvifen.presentation.goals.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.draronex.cyvifen.domain.goals.Goal
import java.io.Serializable

data class EditGoalFragmentArgs(
    val goal: Goal
) : NavArgs {
    companion object {
        /**
         * Throws IllegalArgumentException when goal is missing or null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditGoalFragmentArgs {
            // Setting the class loader to this class's loader lets the Bundle rebuild a Parcelable
            // or Serializable Goal from the app's classes.
            bundle.classLoader = EditGoalFragmentArgs::class.java.classLoader
            val __goal : Goal?
            if (bundle.containsKey("goal")) {
                if (Parcelable::class.java.isAssignableFrom(Goal::class.java) ||
                    Serializable::class.java.isAssignableFrom(Goal::class.java)) {
                    __goal = bundle.get("goal") as Goal?
                } else {
                    throw UnsupportedOperationException(Goal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__goal == null) {
                    throw IllegalArgumentException("Argument \"goal\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"goal\" is missing and does not have an android:defaultValue")
            }
            return EditGoalFragmentArgs(__goal)
        }
    }
}
