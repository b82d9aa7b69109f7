/*
 * Builds the navigation actions that start from the main fragment, each as a NavDirections pairing
 * an action id with an argument Bundle. Callers get instances only through the companion
 * factories. The two actions that carry data are private classes that pack their fields into a
 * Bundle when arguments are requested. The others use ActionOnlyNavDirections with no arguments,
 * and global actions are forwarded to MainDirections.
 */
package com.draronex.cyvifen.presentation.main

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.draronex.cyvifen.MainDirections
import com.draronex.cyvifen.R
import com.draronex.cyvifen.domain.goals.Goal
import com.draronex.cyvifen.domain.stories.Story

import java.io.Serializable

/**
 * The constructor is private, so the class is used only through its companion object.
 */
class MainFragmentDirections private constructor() {
  private data class ActionMainFragmentToStoriesFragment(
    public val position: Int,
    public val stories: Array<Story>
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_mainFragment_to_storiesFragment

    /**
     * The keys "position" and "stories" must match the argument names the destination reads.
     * Passing the array to putParcelableArray requires the stories to be Parcelable.
     */
    override public fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("position", this.position)
      result.putParcelableArray("stories", this.stories)
      return result
    }

    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != ActionMainFragmentToStoriesFragment::class) return false

      other as ActionMainFragmentToStoriesFragment
      if (this.position != other.position) return false
      if (this.stories != other.stories) return false

      return true
    }

    /**
     * This is a 31-multiplier hash. For example, position 2 gives 2, and the result is then 31
     * times 2 plus the content hash of the stories array.
     */
    override public fun hashCode(): Int {
      var result = position.hashCode()
      result = 31 * result + stories.contentHashCode()
      return result
    }

    override public fun toString(): String =
        "ActionMainFragmentToStoriesFragment(position=$position, stories=${stories.contentToString()})"
  }

  private data class ActionMainFragmentToEditGoalFragment(
    public val goal: Goal
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_mainFragment_to_editGoalFragment

    @Suppress("UNCHECKED_CAST")
    override public fun getArguments(): Bundle {
      val result = Bundle()
      // The Bundle entry type is chosen at run time from Goal's class, with Parcelable checked
      // before Serializable. A Goal implementing neither makes getArguments throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(Goal::class.java)) {
        result.putParcelable("goal", this.goal as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Goal::class.java)) {
        result.putSerializable("goal", this.goal as Serializable?)
      } else {
        throw UnsupportedOperationException(Goal::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != ActionMainFragmentToEditGoalFragment::class) return false

      other as ActionMainFragmentToEditGoalFragment
      if (this.goal != other.goal) return false

      return true
    }

    override public fun hashCode(): Int = goal.hashCode()

    override public fun toString(): String = "ActionMainFragmentToEditGoalFragment(goal=$goal)"
  }

  /**
   * These are the public entry points, and each call returns a new directions object.
   */
  public companion object {
    public fun actionMainFragmentToStoriesFragment(position: Int, stories: Array<Story>):
        NavDirections = ActionMainFragmentToStoriesFragment(position, stories)

    public fun actionMainFragmentToMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_menuFragment)

    public fun actionMainFragmentToCreateGoalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_createGoalFragment)

    public fun actionMainFragmentToEditGoalFragment(goal: Goal): NavDirections =
        ActionMainFragmentToEditGoalFragment(goal)

    /**
     * Global actions delegate to MainDirections, so their ids and arguments are defined there.
     */
    public fun actionGlobalMainFragment(): NavDirections = MainDirections.actionGlobalMainFragment()

    public fun actionGlobalProFragment(): NavDirections = MainDirections.actionGlobalProFragment()

    public fun actionGlobalOnboardingFragment(): NavDirections =
        MainDirections.actionGlobalOnboardingFragment()
  }
}
