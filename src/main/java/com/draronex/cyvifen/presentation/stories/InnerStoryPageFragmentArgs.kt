/*
 * Holds a story id and a StoryPage for the story page screen and converts them to and from a
 * Bundle under the keys "storyId" and "storyPage". toBundle chooses Parcelable or Serializable
 * storage by checking StoryPage's class at run time. fromBundle reverses this and throws
 * IllegalArgumentException when a key is missing or the page is null.
 */
package com.draronex.cyvifen.presentation.stories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.draronex.cyvifen.domain.stories.StoryPage
import java.io.Serializable

data class InnerStoryPageFragmentArgs(
  val storyId: Long,
  val storyPage: StoryPage
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("storyId", this.storyId)
    // Parcelable is checked first, so a class that implements both is stored as a Parcelable. The
    // test depends only on the class, so the exception below either always fires or never does.
    if (Parcelable::class.java.isAssignableFrom(StoryPage::class.java)) {
      result.putParcelable("storyPage", this.storyPage as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(StoryPage::class.java)) {
      result.putSerializable("storyPage", this.storyPage as Serializable)
    } else {
      throw UnsupportedOperationException(StoryPage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InnerStoryPageFragmentArgs {
      // This lets the bundle load the app's StoryPage class when it unmarshals a restored parcel.
      bundle.setClassLoader(InnerStoryPageFragmentArgs::class.java.classLoader)
      val __storyId : Long
      if (bundle.containsKey("storyId")) {
        __storyId = bundle.getLong("storyId")
      } else {
        throw IllegalArgumentException("Required argument \"storyId\" is missing and does not have an android:defaultValue")
      }
      val __storyPage : StoryPage?
      if (bundle.containsKey("storyPage")) {
        if (Parcelable::class.java.isAssignableFrom(StoryPage::class.java) ||
            Serializable::class.java.isAssignableFrom(StoryPage::class.java)) {
          // A value of another type under this key fails here with ClassCastException, not
          // IllegalArgumentException.
          __storyPage = bundle.get("storyPage") as StoryPage?
        } else {
          throw UnsupportedOperationException(StoryPage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__storyPage == null) {
          throw IllegalArgumentException("Argument \"storyPage\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storyPage\" is missing and does not have an android:defaultValue")
      }
      return InnerStoryPageFragmentArgs(__storyId, __storyPage)
    }
  }
}
