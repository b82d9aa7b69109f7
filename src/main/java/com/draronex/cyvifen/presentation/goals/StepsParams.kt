package com.draronex.cyvifen.presentation.goals

import com.draronex.cyvifen.domain.steps.Step

/**
 * A goal's steps with the ids still to be created, updated and deleted. stepsLoaded tells whether
 * the steps were loaded at all, so that progress is recounted only then.
 */
data class StepsParams(
    val steps: List<Step>,
    val stepsToCreate: List<Long>,
    val stepsToUpdate: List<Long>,
    val stepsToDelete: List<Long>,
    val stepsLoaded: Boolean
)
