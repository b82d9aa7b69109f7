/*
 * Creates a goal through the repository and returns the Goal it gives back.
 */
package goalimage

import com.draronex.cyvifen.domain.goals.Goal
import java.time.LocalDate

suspend fun createGoal(
    service: GoalService,
    title: String,
    description: String,
    imageName: String,
    reward: String,
    endDate: LocalDate,
    categoryId: Long
): Goal {
    // The created date is always today, progress starts at 0 and completed at false; only the
    // other fields come from the caller.
    return service.repository.addGoal(
        title = title,
        description = description,
        imageName = imageName,
        reward = reward,
        createdDate = LocalDate.now(),
        endDate = endDate,
        progress = 0,
        completed = false,
        categoryId = categoryId
    )
}
