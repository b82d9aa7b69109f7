/*
 * Serializable backup record of one goal that nests its Step and Note lists.
 */
package app.backup2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the class name, labels this type when serialized.
 */
@Serializable
@SerialName("com.draronex.cyvifen.domain.backup.v1.Goal")
data class Goal(
    val imageName: String,
    val title: String,
    val description: String,
    val reward: String,
    val createdDate: String,
    val endDate: String,
    val progress: Int,
    val completed: Boolean,
    val order: Int,
    val categoryOrder: Int,
    val steps: List<Step>,
    val notes: List<Note>,
)
