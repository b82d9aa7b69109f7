/*
 * Serializable backup record of one step of a goal, nested in Goal.steps.
 */
package app.backup2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.draronex.cyvifen.domain.backup.v1.Step")
data class Step(
    val title: String,
    val description: String,
    val completed: Boolean,
)
