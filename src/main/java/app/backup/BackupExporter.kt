/*
 * Builds a single zip backup by reading categories, goals, steps and notes from four repositories,
 * nesting them into a serializable tree, writing that tree as data.json, then zipping it together
 * with every referenced picture. All work runs on the IO dispatcher. Picture files are collected
 * into a shared list while the tree is being mapped, so the pictures match the JSON. The returned
 * Uri is a plain file Uri into the external cache directory.
 */
package app.backup

import android.content.Context
import android.net.Uri
import android.os.Environment
import app.backup2.BackupData
import app.backup2.CategoryBackup
import app.backup2.Goal2
import app.backup2.Note2
import app.backup2.Step2
import categorydata.CategoryRepository
import app.goals.data.GoalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import logging.LogSink
import notedata.NoteRepository
import stepdata.StepRepository
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class BackupExporter(
    private val context: Context,
    private val settings: CategoryRepository,
    private val renderer: GoalRepository,
    private val storage: StepRepository,
    private val sync: NoteRepository
) {
    /**
     * The external cache is cleared first so that old zips and an old data.json do not pile up or
     * get zipped again. Everything written later lands in that same directory.
     */
    suspend fun export(): Uri = withContext(Dispatchers.IO) {
        context.externalCacheDir?.deleteRecursively()
        val backupFiles: MutableList<File> = mutableListOf()
        val categories = settings.getAllCategories()
        val goals = renderer.getAllGoals()
        val allSteps = storage.getAllSteps()
        val allNotes = sync.getAllNotes()
        // Categories, goals and steps are each ordered by their order field, while notes keep the
        // order the repository returned. Children are matched to their parent by id, so any child
        // with no matching parent is left out.
        val categoryBackups: List<CategoryBackup> = categories.sortedBy { it.order }
            .map { category ->
                CategoryBackup(category.name, goals.filter { it.categoryId == category.id }
                    .sortedBy { it.order }
                    .map { goal ->
                        val notes: List<Note2> = allNotes.filter { it.goalId == goal.id }
                            .map { note ->
                                if (!note.imageName.isBlank()) {
                                    // A note's picture is added by name from the external Pictures
                                    // directory. A blank name means the note has no picture.
                                    backupFiles += File(
                                        context.getExternalFilesDir(
                                            Environment.DIRECTORY_PICTURES
                                        ),
                                        note.imageName
                                    )
                                }
                                // Nanoseconds are dropped before formatting, so a time of
                                // 10:15:30.123 is written as 10:15:30, with no fractional part.
                                Note2(
                                    note.imageName,
                                    note.text,
                                    note.dateTime.withNano(0)
                                        .format(DateTimeFormatter.ISO_DATE_TIME)
                                )
                            }
                        val steps = allSteps.filter { it.goalId == goal.id }
                            .sortedBy { it.order }
                            .map { step -> Step2(step.title, step.description, step.completed) }
                        if (!goal.imageName.isBlank()) {
                            backupFiles += File(
                                context.getExternalFilesDir(
                                    Environment.DIRECTORY_PICTURES
                                ),
                                goal.imageName
                            )
                        }
                        // Created and end dates are stored as ISO date strings without a time
                        // part, and the steps and notes built above are nested inside the goal.
                        Goal2(
                            goal.imageName,
                            goal.title,
                            goal.description,
                            goal.reward,
                            goal.createdDate.format(DateTimeFormatter.ISO_DATE),
                            goal.endDate.format(DateTimeFormatter.ISO_DATE),
                            goal.progress,
                            goal.completed,
                            goal.order,
                            goal.categoryOrder,
                            steps,
                            notes
                        )
                    }
                )
            }
        val myData =
            File(context.externalCacheDir, "data.json").also {
                it.writeText(
                    Json.encodeToString(BackupData.serializer(), BackupData(categoryBackups))
                )
            }
        // data.json is zipped alongside the pictures, so one archive holds both the data and the
        // images.
        backupFiles += myData
        val now = LocalDateTime.now()
        // The pattern has no colons, so the timestamp stays valid inside a file name.
        val date = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HHmmss"))
        val zipFile = File(context.externalCacheDir, "Goals Backup $date.zip")
        try {
            ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { output ->
                for (it in backupFiles.distinctBy { it.name }) {
                    BufferedInputStream(FileInputStream(it)).use { input ->
                        output.putNextEntry(ZipEntry(it.name))
                        input.copyTo(output)
                    }
                }
            }
        } catch (e: Exception) {
            LogSink.logger.error()
            // Any failure while reading or zipping surfaces to callers as a RuntimeException.
            throw RuntimeException("Error when zip file")
        }
        Uri.fromFile(zipFile)
    }
}
