/*
 * Copies goal fields one to one between the domain Goal and the stored GoalEntity, without
 * validation.
 */
package app.goals.data

import com.draronex.cyvifen.domain.goals.Goal

class GoalMapper {
    fun toEntity(goal: Goal) = GoalEntity(
        goal.id,
        goal.imageName,
        goal.title,
        goal.description,
        goal.reward,
        goal.createdDate,
        goal.endDate,
        goal.progress,
        goal.completed,
        goal.success,
        goal.order,
        goal.categoryId,
        goal.categoryOrder
    )

    /**
     * A null entity id becomes 0L, so a Goal built from an unsaved entity carries id 0; toEntity
     * passes that 0 back unchanged rather than restoring null.
     */
    fun toGoal(entity: GoalEntity) = Goal(
        id = entity.id ?: 0L,
        categoryId = entity.categoryId,
        categoryOrder = entity.categoryOrder,
        imageName = entity.imageName,
        title = entity.title,
        description = entity.description,
        reward = entity.reward,
        createdDate = entity.createdDate,
        endDate = entity.endDate,
        progress = entity.progress,
        completed = entity.completed,
        success = entity.success,
        order = entity.order
    )
}
