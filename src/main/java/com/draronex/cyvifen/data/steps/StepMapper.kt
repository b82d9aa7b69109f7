/*
 * Converts between Room step rows and domain Steps field by field. A row with no id becomes a Step
 * with id 0, and toEntity passes the Step's id through unchanged.
 */
package com.draronex.cyvifen.data.steps

import com.draronex.cyvifen.domain.steps.Step

class StepMapper {
    fun toStep(entity: StepEntity) = entity.run {
        Step(
            id = id ?: 0L,
            goalId = goalId,
            title = title,
            description = description,
            completed = completed,
            order = order,
        )
    }

    fun toEntity(step: Step) = step.run {
        StepEntity(
            id = id,
            goalId = goalId,
            title = title,
            description = description,
            completed = completed,
            order = order,
        )
    }
}
