/*
 * Carries the Step that opens the step editor and rebuilds it from a navigation Bundle. fromBundle
 * either returns args holding a non-null step or throws.
 */
package com.draronex.cyvifen.presentation.steps.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.draronex.cyvifen.domain.steps.Step
import java.io.Serializable

data class EditStepFragmentArgs(
    val step: Step
) : NavArgs {
    companion object {
        /**
         * Throws IllegalArgumentException when step is missing or null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditStepFragmentArgs {
            // The class loader is set before any read, so a Step stored as a Parcelable can be
            // rebuilt with this app's classes.
            bundle.classLoader = EditStepFragmentArgs::class.java.classLoader
            val __step : Step?
            if (bundle.containsKey("step")) {
                // This checks the Step type, not the stored value. If Step were neither Parcelable
                // nor Serializable, every call would throw UnsupportedOperationException, even
                // when the key is present. A stored value of another type fails at the cast
                // instead.
                if (Parcelable::class.java.isAssignableFrom(Step::class.java) ||
                    Serializable::class.java.isAssignableFrom(Step::class.java)) {
                    __step = bundle.get("step") as Step?
                } else {
                    throw UnsupportedOperationException(Step::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, because the step property is
                // non-null.
                if (__step == null) {
                    throw IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue")
            }
            return EditStepFragmentArgs(__step)
        }
    }
}
