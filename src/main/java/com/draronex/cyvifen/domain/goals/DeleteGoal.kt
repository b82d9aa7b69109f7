/*
 * Deletes a goal and what belongs to it: first its steps and notes by goal id, then its stored
 * image by name, and last the goal record itself.
 */
package com.draronex.cyvifen.domain.goals

import com.draronex.cyvifen.domain.InputUseCase
import com.draronex.cyvifen.domain.notes.NotesDataSource
import com.draronex.cyvifen.domain.steps.StepsDataSource

class DeleteGoal(
    private val goalsDataSource: GoalsDataSource,
    private val stepsDataSource: StepsDataSource,
    private val notesDataSource: NotesDataSource
) : InputUseCase<DeleteGoal.Params> {

    override suspend fun execute(params: Params) {
        stepsDataSource.deleteByGoalId(params.goal.id)
        notesDataSource.deleteByGoalId(params.goal.id)
        goalsDataSource.deleteImage(params.goal.imageName)
        // The goal record goes last, after the steps, notes and image tied to it.
        goalsDataSource.deleteGoal(params.goal.id)
    }

    class Params(val goal: Goal)
}
