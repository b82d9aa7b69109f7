/*
 * Declares the storage operations for goals and their images that the goal use cases call. Both
 * image-saving methods return a name string and may throw FileNotFoundException.
 */
package com.draronex.cyvifen.domain.goals

import android.net.Uri

import java.io.FileNotFoundException
import java.time.LocalDate

interface GoalsDataSource {
    suspend fun getActiveGoals(): List<Goal>
    suspend fun getCompletedGoals(): List<Goal>

    @Throws(FileNotFoundException::class)
    suspend fun saveImage(imageUri: Uri): String
    suspend fun createGoal(
        imageName: String, title: String, description: String,
        reward: String, endDate: LocalDate, progress: Int
    ): Goal
    suspend fun updateGoal(goal: Goal)
    suspend fun updateGoals(goals: List<Goal>)
    suspend fun deleteGoal(id: Long)
    /**
     * Takes the image name held on a goal, which is what DeleteGoal passes in.
     */
    suspend fun deleteImage(imageName: String)

    @Throws(FileNotFoundException::class)
    suspend fun updateImage(goal: Goal, imageUri: Uri): String
}
