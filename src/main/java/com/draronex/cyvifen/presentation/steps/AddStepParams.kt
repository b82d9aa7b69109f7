/*
 * Pairs a goal id with an integer order value for adding a step.
 */
package com.draronex.cyvifen.presentation.steps

class AddStepParams(
    val goalId: Long,
    val order: Int
)
