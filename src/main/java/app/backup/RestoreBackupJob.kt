/*
 * Restores a backup archive by unzipping the chosen document into the external cache directory,
 * reading data.json from it, and rebuilding categories, goals, steps and notes through the
 * manager's settings, renderer, storage and sync objects. Goals are inserted first with their
 * steps and notes. Their backup order values are collected meanwhile and applied only after every
 * goal exists, shifted past the highest order already stored.
 */
package app.backup

import android.net.Uri
import app.backup2.BackupData
import app.notes.NoteEntity
import app.notes.NoteMapper
import com.draronex.cyvifen.domain.goals.Goal
import data.category.CategoryMapper
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.zip.ZipInputStream
import kotlinx.serialization.json.Json
import logging.AnalyticsLogger

class RestoreBackupJob {

    suspend operator fun invoke(manager: ImageSaver, uri: Uri) {
        AnalyticsLogger.debug()
        // The cache is wiped first so files left from an earlier restore cannot be mistaken for
        // entries of this archive.
        manager.context.externalCacheDir?.deleteRecursively()

        val internalDir = manager.context.externalCacheDir
        // When there is no external cache directory the stream is never opened, result is false
        // and the job throws below.
        val result = internalDir != null && try {
            ZipInputStream(BufferedInputStream(manager.context.contentResolver.openInputStream(uri))).use {
                // nextEntry returns null after the last entry, which ends the sequence, and copyTo
                // reads only the current entry's bytes.
                generateSequence { it.nextEntry }.forEach { zipEntry ->
                    val newFile = "${internalDir.path}${File.separator}${zipEntry.name}"
                    // Reject entries that would land outside the cache directory
                    if (!File(newFile).canonicalPath.startsWith(internalDir.canonicalPath + File.separator)) {
                        // This is caught by the catch below like any other failure, so it surfaces
                        // as the generic unzip error.
                        throw SecurityException("Zip entry outside target directory")
                    }
                    BufferedOutputStream(FileOutputStream(newFile)).use { output ->
                        it.copyTo(output)
                    }
                }
            }
            true
        } catch (e: Exception) {
            AnalyticsLogger.error()
            false
        }
        AnalyticsLogger.debug()
        // Every unzip failure, including the path check, becomes this one RuntimeException, and
        // the original cause is not attached.
        if (!result) {
            throw RuntimeException("Error when unzip file")
        }

        val jsonFile = File(manager.context.externalCacheDir, "data.json")
        val json = jsonFile.readText()
        val parser = Json(builderAction = JsonConfigurer)
        // The same text is decoded twice: once for the version field alone, then in full as
        // BackupData.
        val version = parser.decodeFromString(Version.serializer(), json).version
        AnalyticsLogger.debug()
        val data = parser.decodeFromString(BackupData.serializer(), json)

        // Keyed by the newly inserted goal id and holding the backup order, for example backup
        // order 2 with a stored maximum of 4 is later written as 6.
        val ordersMap = mutableMapOf<Long, Int>()
        val insertedGoals = mutableListOf<Goal>()
        // Defaults to 0 when no goal is stored yet, so restored orders are then kept as they are.
        val maxOrder = manager.renderer.dao.getLastOrderedGoal()?.order ?: 0

        // A category whose name already exists is reused, so goals from the backup merge into it
        // instead of creating a duplicate.
        data.categories.forEach { categoryBackup ->
            val category = manager.settings.findCategoryByName(categoryBackup.name)
                ?.let { CategoryMapper.toCategory(it) }
                ?: manager.settings.insertCategory(categoryBackup.name).apply {
                    AnalyticsLogger.debug()
                }
            categoryBackup.goals.forEach { goalBackup ->
                val imagePath = ImageSaver.saveToGallery(manager, goalBackup.imageName)
                // ISO_DATE parsing throws on malformed text, aborting the restore after earlier
                // rows have already been inserted.
                val createdAt = LocalDate.parse(
                    goalBackup.createdDate, DateTimeFormatter.ISO_DATE
                )
                val endDate =
                    LocalDate.parse(goalBackup.endDate, DateTimeFormatter.ISO_DATE)
                val goal = manager.renderer.addGoal(
                    image = imagePath,
                    title = goalBackup.title,
                    description = goalBackup.description,
                    reward = goalBackup.reward,
                    createdDate = createdAt,
                    endDate = endDate,
                    progress = goalBackup.progress,
                    completed = goalBackup.completed,
                    categoryId = category.id
                )
                AnalyticsLogger.debug()
                insertedGoals.add(goal)
                ordersMap[goal.id] = goalBackup.order

                // Step numbers are 1-based and follow the list position in the backup, not any
                // stored value.
                goalBackup.steps.forEachIndexed { index, stepBackup ->
                    val step = manager.storage.addStep(
                        goal.id,
                        stepBackup.title,
                        stepBackup.description,
                        stepBackup.completed,
                        step = index + 1,
                    )
                    AnalyticsLogger.debug()
                }

                goalBackup.notes.forEach { noteBackup ->
                    val imagePath = ImageSaver.saveToGallery(manager, noteBackup.imageName)
                    val createdAt = LocalDateTime.parse(
                        noteBackup.dateTime, DateTimeFormatter.ISO_DATE_TIME
                    )
                    val noteEntity = NoteEntity(
                        null, goal.id, imagePath, noteBackup.text, createdAt
                    )
                    // The insert returns the generated id, which is copied onto the entity before
                    // mapping.
                    val note = manager.sync.noteDao.insert(noteEntity)
                    NoteMapper.toNote(noteEntity.withId(note))
                    AnalyticsLogger.debug()
                }
            }
        }

        // Restored goals are placed after the goals that already exist
        insertedGoals.forEach { goal ->
            ordersMap[goal.id]?.let { manager.renderer.updateGoal(goal.copy(order = it + maxOrder)) }
        }
        AnalyticsLogger.debug()
    }
}
