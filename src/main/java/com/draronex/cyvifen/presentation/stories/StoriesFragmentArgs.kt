/*
 * Holds a start position and an array of Story for the stories screen and moves them in and out of
 * a Bundle under the keys "position" and "stories". fromBundle throws when either key is absent or
 * when the array is null.
 */
package com.draronex.cyvifen.presentation.stories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.draronex.cyvifen.domain.stories.Story

data class StoriesFragmentArgs(
  val position: Int,
  val stories: Array<Story>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("position", this.position)
    // This cast and write only succeed if Story implements Parcelable.
    result.putParcelableArray("stories", this.stories as Array<Parcelable>)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StoriesFragmentArgs {
      bundle.setClassLoader(StoriesFragmentArgs::class.java.classLoader)
      val __position : Int
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      val __stories : Array<Story>?
      if (bundle.containsKey("stories")) {
        val __stories_array = bundle.getParcelableArray("stories")
        if (__stories_array != null) {
          // The elements are cast one at a time because a Parcelable array can't be cast whole to
          // a Story array. For example, three parcels give a new Array<Story> of size 3.
          __stories = Array(__stories_array.size){__stories_array[it] as Story}
        } else {
          __stories = null
        }
        if (__stories == null) {
          throw IllegalArgumentException("Argument \"stories\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stories\" is missing and does not have an android:defaultValue")
      }
      return StoriesFragmentArgs(__position, __stories)
    }
  }
}
