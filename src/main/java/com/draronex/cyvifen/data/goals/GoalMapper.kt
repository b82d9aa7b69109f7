/*
 * Converts goals field by field between the stored GoalEntity row and the domain Goal, so the
 * database layer and the rest of the code each keep their own type.
 */
package com.draronex.cyvifen.data.goals

import com.draronex.cyvifen.domain.goals.Goal

class GoalMapper {

    fun toGoal(entity: GoalEntity): Goal {
        // A row id that is still null becomes 0L in the domain goal.
        return Goal(
            id = entity.id ?: 0L,
            imageName = entity.imageName,
            title = entity.title,
            description = entity.description,
            reward = entity.reward,
            createdDate = entity.createdDate,
            endDate = entity.endDate,
            progress = entity.progress,
            completed = entity.completed,
            success = entity.success,
        )
    }

    fun toEntity(goal: Goal): GoalEntity {
        // Copies every field back, including id, so an insert with REPLACE overwrites the stored
        // row sharing that key.
        return GoalEntity(
            id = goal.id,
            imageName = goal.imageName,
            title = goal.title,
            description = goal.description,
            reward = goal.reward,
            createdDate = goal.createdDate,
            endDate = goal.endDate,
            progress = goal.progress,
            completed = goal.completed,
            success = goal.success,
        )
    }
}
