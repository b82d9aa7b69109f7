/*
 * Forwards goal image replacement from this repository to its goalRepository, unchanged.
 */
package goalimage

import android.net.Uri
import com.draronex.cyvifen.domain.goals.Goal

suspend fun GoalImageRepository.replaceGoalImage(
    goal: Goal,
    pickedImageUri: Uri?,
) = goalRepository.replaceGoalImage(goal, pickedImageUri)
