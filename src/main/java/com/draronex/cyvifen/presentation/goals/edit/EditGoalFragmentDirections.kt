/*
 * Supplies NavDirections for the four actions out of the edit-goal screen, to the step and note
 * create and edit destinations. Each action is a private data class holding its arguments.
 * getActionId names the navigation action, and getArguments copies the values into a fresh Bundle
 * on every call. Only the companion functions are reachable from outside, and they hand back the
 * NavDirections interface.
 */
package com.draronex.cyvifen.presentation.goals.edit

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
class EditGoalFragmentDirections private constructor() {
  private data class ActionEditGoalFragmentToCreateStepFragment(
    public val goalId: Long,
    public val order: Int
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_editGoalFragment_to_createStepFragment

    override public fun getArguments(): Bundle {
      val result = Bundle()
      // goalId goes in as a long and order as an int; the destination must read the same keys with
      // matching types, or the lookup will not match.
      result.putLong("goalId", this.goalId)
      result.putInt("order", this.order)
      return result
    }
  }

  private data class ActionEditGoalFragmentToEditStepFragment(
    public val step: Step
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_editGoalFragment_to_editStepFragment

    @Suppress("UNCHECKED_CAST")
    override public fun getArguments(): Bundle {
      val result = Bundle()
      // isAssignableFrom tests the declared Step type on each call. A Parcelable Step is written
      // with putParcelable, and only a Step that is Serializable but not Parcelable falls through
      // to putSerializable.
      if (Parcelable::class.java.isAssignableFrom(Step::class.java)) {
        result.putParcelable("step", this.step as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Step::class.java)) {
        result.putSerializable("step", this.step as Serializable?)
      } else {
        throw UnsupportedOperationException(Step::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionEditGoalFragmentToCreateNoteFragment(
    public val goalId: Long
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_editGoalFragment_to_createNoteFragment

    override public fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("goalId", this.goalId)
      return result
    }
  }

  /**
   * Carries the whole Note, not just its id, so the note travels inside the Bundle and must be
   * Parcelable or Serializable.
   */
  private data class ActionEditGoalFragmentToEditNoteFragment(
    public val note: Note
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_editGoalFragment_to_editNoteFragment

    @Suppress("UNCHECKED_CAST")
    override public fun getArguments(): Bundle {
      val result = Bundle()
      // The Note branch mirrors the Step one: Parcelable first, then Serializable, and otherwise
      // an UnsupportedOperationException when the arguments are built.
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
    public fun actionEditGoalFragmentToCreateStepFragment(goalId: Long, order: Int): NavDirections =
        ActionEditGoalFragmentToCreateStepFragment(goalId, order)

    public fun actionEditGoalFragmentToEditStepFragment(step: Step): NavDirections =
        ActionEditGoalFragmentToEditStepFragment(step)

    public fun actionEditGoalFragmentToCreateNoteFragment(goalId: Long): NavDirections =
        ActionEditGoalFragmentToCreateNoteFragment(goalId)

    public fun actionEditGoalFragmentToEditNoteFragment(note: Note): NavDirections =
        ActionEditGoalFragmentToEditNoteFragment(note)
  }
}
