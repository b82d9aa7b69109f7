/*
 * Builds NavDirections for the four navigation actions that leave the create-goal screen: to
 * create or edit a step, and to create or edit a note. Each private data class pairs a fixed
 * action id with the values it carries, and packs them into a Bundle only when getArguments is
 * called. The companion factories are the public entry point and return the NavDirections
 * interface type.
 */
package com.draronex.cyvifen.presentation.goals.create

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.draronex.cyvifen.R
import com.draronex.cyvifen.domain.notes.Note
import com.draronex.cyvifen.domain.steps.Step

import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class CreateGoalFragmentDirections private constructor() {
  private data class ActionCreateGoalFragmentToCreateStepFragment(
    public val goalId: Long,
    public val order: Int
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_createGoalFragment_to_createStepFragment

    override public fun getArguments(): Bundle {
      // The keys goalId and order must match the argument names the destination reads; for goalId
      // 7 and order 2, the bundle holds a long under goalId and an int under order.
      val result = Bundle()
      result.putLong("goalId", this.goalId)
      result.putInt("order", this.order)
      return result
    }
  }

  private data class ActionCreateGoalFragmentToEditStepFragment(
    public val step: Step
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_createGoalFragment_to_editStepFragment

    @Suppress("UNCHECKED_CAST")
    override public fun getArguments(): Bundle {
      val result = Bundle()
      // The check is on the Step class, not the instance, so the branch taken is fixed for the
      // type; Parcelable wins if Step implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(Step::class.java)) {
        result.putParcelable("step", this.step as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Step::class.java)) {
        result.putSerializable("step", this.step as Serializable?)
      } else {
        // Reached only if Step implements neither interface, and then only at getArguments time,
        // not when the factory builds the directions.
        throw UnsupportedOperationException(Step::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionCreateGoalFragmentToCreateNoteFragment(
    public val goalId: Long
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_createGoalFragment_to_createNoteFragment

    override public fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("goalId", this.goalId)
      return result
    }
  }

  private data class ActionCreateGoalFragmentToEditNoteFragment(
    public val note: Note
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_createGoalFragment_to_editNoteFragment

    @Suppress("UNCHECKED_CAST")
    override public fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Note::class.java)) {
        result.putParcelable("note", this.note as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Note::class.java)) {
        result.putSerializable("note", this.note as Serializable?)
      } else {
        throw UnsupportedOperationException(Note::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Factories return NavDirections so callers never see the private classes.
   */
  public companion object {
    /**
     * Data class equality means two directions with the same goalId and order compare equal.
     */
    public fun actionCreateGoalFragmentToCreateStepFragment(goalId: Long, order: Int): NavDirections =
        ActionCreateGoalFragmentToCreateStepFragment(goalId, order)

    public fun actionCreateGoalFragmentToEditStepFragment(step: Step): NavDirections =
        ActionCreateGoalFragmentToEditStepFragment(step)

    public fun actionCreateGoalFragmentToCreateNoteFragment(goalId: Long): NavDirections =
        ActionCreateGoalFragmentToCreateNoteFragment(goalId)

    public fun actionCreateGoalFragmentToEditNoteFragment(note: Note): NavDirections =
        ActionCreateGoalFragmentToEditNoteFragment(note)
  }
}
