/*
 * Wraps GoalDao to create, update and delete goals, and maps entities to domain Goal objects
 * through GoalMapper. Picture files live in the app's external pictures directory under random
 * JPEG names. Only the bare file name is returned for storing, so later lookups rebuild the path
 * from that same directory.
 */
package app.goals.data

import android.content.Context
import android.net.Uri
import com.draronex.cyvifen.domain.goals.Goal
import imaging.ImageProcessor
import java.io.File
import java.io.InputStream
import java.time.LocalDate
import java.util.UUID

class GoalRepository(
    private val context: Context,
    private val dao: GoalDao,
    private val mapper: GoalMapper
) {

    fun addGoal(
        imageName: String,
        title: String,
        description: String,
        reward: String,
        createdDate: LocalDate,
        endDate: LocalDate,
        progress: Int,
        completed: Boolean,
        categoryId: Long
    ): Goal {
        // Each new goal gets the highest existing order plus one and, separately, the highest
        // categoryOrder plus one; with no goals, both start at 1. No categoryId is passed to the
        // lookup.
        val maxOrder = dao.findLatestByOrder()?.order ?: 0
        val maxCategoryOrder = dao.findLatestByCategoryOrder()?.categoryOrder ?: 0
        
        val newGoal = GoalEntity(
            imageName = imageName,
            title = title,
            description = description,
            reward = reward,
            createdDate = createdDate,
            endDate = endDate,
            progress = progress,
            completed = completed,
            success = false,
            order = maxOrder + 1,
            categoryId = categoryId,
            categoryOrder = maxCategoryOrder + 1
        )
        // insert returns the new row id, which is copied into the entity so the returned Goal
        // carries it.
        val id = dao.insert(newGoal)
        return mapper.toGoal(newGoal.copy(id = id))
    }

    suspend fun saveImage(imageUri: Uri): String {
        // The raw bytes are written first because ImageProcessor.process takes a File; its output
        // then overwrites that same file, so the file keeps its random name.
        val fileName = "${UUID.randomUUID()}.jpg"
        val inputStream: InputStream? = context.contentResolver.openInputStream(imageUri)
        val bytes = inputStream!!.use { it.readBytes() }
        val dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)
        val file = File(dir, fileName)
        file.writeBytes(bytes)
        val resultPath = ImageProcessor.process(context, file)
        file.writeBytes(resultPath.readBytes())
        return fileName
    }

    suspend fun replaceGoalImage(goal: Goal, imageUri: Uri): String {
        val fileName = "${UUID.randomUUID()}.jpg"
        val inputStream: InputStream? = context.contentResolver.openInputStream(imageUri)
        val bytes = inputStream!!.use { it.readBytes() }
        val dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)
        val file = File(dir, fileName)
        file.writeBytes(bytes)
        val resultPath = ImageProcessor.process(context, file)
        file.writeBytes(resultPath.readBytes())
        // The old picture is deleted only after the new one is written. The row is not updated, so
        // the caller must save the returned name.
        val oldFile = File(context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), goal.imageName)
        oldFile.delete()
        return fileName
    }

    /**
     * Only progress changes; every other column is rewritten with its stored value.
     */
    fun updateProgress(progress: Int, id: Long) {
        val entity = dao.findById(id)
        dao.update(entity.copy(progress = progress))
    }

    fun updateGoal(goal: Goal) {
        dao.update(mapper.toEntity(goal))
    }

    fun deleteGoal(id: Long) {
        dao.deleteGoal(id)
    }

    fun deleteImageFile(fileName: String) {
        if (fileName.isBlank()) return
        val dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)
        val file = File(dir, fileName)
        file.delete()
    }

    fun deleteGoalImage(id: Long) {
        val entity = dao.findById(id)
        val dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)
        val file = File(dir, entity.imageName)
        file.delete()
    }
}
