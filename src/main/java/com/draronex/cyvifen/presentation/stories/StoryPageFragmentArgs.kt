/*
 * Carries the single required Story argument for the story page and moves it into and out of a
 * Bundle under the key "story". toBundle tries Parcelable first, then Serializable, and throws if
 * Story is neither. fromBundle reverses this and rejects a missing or null value.
 */
package com.draronex.cyvifen.presentation.stories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.draronex.cyvifen.domain.stories.Story
import java.io.Serializable

data class StoryPageFragmentArgs(
    val story: Story
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A type that is both Parcelable and Serializable is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Story::class.java)) {
            result.putParcelable("story", this.story as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Story::class.java)) {
            result.putSerializable("story", this.story as Serializable)
        } else {
            throw UnsupportedOperationException(Story::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryPageFragmentArgs {
            // Sets the class loader so the stored Story class can be resolved when the bundle is
            // unpacked.
            bundle.classLoader = StoryPageFragmentArgs::class.java.classLoader
            val __story : Story?
            if (bundle.containsKey("story")) {
                if (Parcelable::class.java.isAssignableFrom(Story::class.java) ||
                    Serializable::class.java.isAssignableFrom(Story::class.java)) {
                    __story = bundle.get("story") as Story?
                } else {
                    throw UnsupportedOperationException(Story::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null, such as one written by
                // putParcelable("story", null), fails here instead of yielding a null story.
                if (__story == null) {
                    throw IllegalArgumentException("Argument \"story\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"story\" is missing and does not have an android:defaultValue")
            }
            return StoryPageFragmentArgs(__story)
        }
    }
}
