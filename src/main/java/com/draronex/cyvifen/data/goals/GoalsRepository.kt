/*
 * Implements GoalsDataSource by mapping DAO entities to domain goals and back, and keeps goal
 * images as files under names from ImageUtil. Goal rows and image files are handled separately.
 * The image methods return a file name, and this class never writes that name into a goal row
 * itself. Each saved image is copied from a content URI, compressed with Compressor, written back
 * under a fresh name, and then ImageUtil's cache directory is removed.
 */
package com.draronex.cyvifen.data.goals

import android.content.Context
import android.net.Uri
import com.draronex.cyvifen.base.extensions.ImageUtil
import com.draronex.cyvifen.domain.goals.Goal
import com.draronex.cyvifen.domain.goals.GoalsDataSource
import id.zelory.compressor.Compressor
import java.time.LocalDate

class GoalsRepository(
    private val context: Context,
    private val goalsDao: GoalsDao,
    private val goalMapper: GoalMapper,
) : GoalsDataSource {

    override suspend fun getActiveGoals(): List<Goal> {
        return goalsDao.getActive().map { goalMapper.toGoal(it) }
    }

    override suspend fun getCompletedGoals(): List<Goal> {
        return goalsDao.getCompleted().map { goalMapper.toGoal(it) }
    }

    override suspend fun createGoal(
        imageName: String,
        title: String,
        description: String,
        reward: String,
        endDate: LocalDate,
        progress: Int
    ): Goal {
        // A new goal always starts with createdDate set to today and with completed and success
        // false, whatever progress is passed in.
        val goal = GoalEntity(
            imageName = imageName,
            title = title,
            description = description,
            reward = reward,
            createdDate = LocalDate.now(),
            endDate = endDate,
            progress = progress,
            completed = false,
            success = false
        )
        val id = goalsDao.insert(goal)
        // The entity was built without an id, so the Long returned by insert is copied in and the
        // returned Goal carries the stored id.
        return goalMapper.toGoal(goal.copy(id = id))
    }

    override suspend fun updateGoal(goal: Goal) {
        goalsDao.update(goalMapper.toEntity(goal))
    }

    override suspend fun updateGoals(goal: List<Goal>) {
        goalsDao.update(goal.map { goalMapper.toEntity(it) })
    }

    /**
     * Removes the row by id only; the goal's image file is left in place unless deleteImage is
     * called.
     */
    override suspend fun deleteGoal(goal: Long) {
        goalsDao.delete(goal)
    }

    /**
     * Stores the new image under a newly generated name and deletes the file for goal.imageName,
     * so the name returned always differs from the old one; the goal record itself is not changed
     * here.
     */
    override suspend fun updateImage(goal: Goal, imageUri: Uri): String {
        val imageName = ImageUtil.generateImageName()
        // The !! throws if the resolver yields no stream for the URI, and the whole image is read
        // into memory.
        val inputBytes = context.contentResolver.openInputStream(imageUri)!!.use { it.readBytes() }
        val imageFile = ImageUtil.getFileForImageName(context, imageName)
        imageFile.writeBytes(inputBytes)
        val compressedBitmapFile = Compressor.compress(context, imageFile)
        // The compressed result is copied back over imageFile so the stored image keeps the
        // generated name.
        imageFile.writeBytes(compressedBitmapFile.readBytes())

        //Cleanup
        val oldFile = ImageUtil.getFileForImageName(context, goal.imageName)
        oldFile.delete()
        // The cache directory is cleared only after the compressed bytes were copied back.
        ImageUtil.getCacheDir(context)?.deleteRecursively()

        return imageName
    }

    override suspend fun deleteImage(imageName: String) {
        val imageFile = ImageUtil.getFileForImageName(context, imageName)
        imageFile.delete()
    }

    /**
     * Same steps as updateImage, but no previous file is deleted.
     */
    override suspend fun saveImage(imageUri: Uri): String {
        val imageName = ImageUtil.generateImageName()
        val inputBytes = context.contentResolver.openInputStream(imageUri)!!.use { it.readBytes() }
        val imageFile = ImageUtil.getFileForImageName(context, imageName)
        imageFile.writeBytes(inputBytes)
        val compressedBitmapFile = Compressor.compress(context, imageFile)
        imageFile.writeBytes(compressedBitmapFile.readBytes())
        ImageUtil.getCacheDir(context)?.deleteRecursively()

        return imageName
    }
}
