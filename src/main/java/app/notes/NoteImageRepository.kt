/*
 * Keeps notes in Room through NoteDao and each note's optional picture as a file in the app's
 * external pictures directory. Deleting a goal's notes removes the files before the rows, because
 * the rows are what name the files.
 */
package app.notes

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.draronex.cyvifen.domain.notes.Note
import image.ImageProcessor
import java.io.File
import java.time.LocalDateTime
import java.util.UUID

internal class NoteImageRepository(
    private val context: Context,
    private val noteDao: NoteDao,
    noteMapper: NoteMapper
) {
    suspend fun saveImage(text: String, goalId: Long, uri: Uri?): Note {
        val imageName: String
        // Without a picture the note gets an empty imageName and no file is written.
        if (uri == null) {
            imageName = ""
        } else {
            imageName = UUID.randomUUID().toString() + ".jpg"
            val contentResolver = context.contentResolver
            // The whole picture is read into memory; the !! throws if the resolver returns no
            // stream.
            val stream = contentResolver.openInputStream(uri)!!
            val bytes = stream.use { it.readBytes() }

            val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File(storageDir, imageName)

            file.writeBytes(bytes)

            val processedImage = ImageProcessor.process(context, file)

            // The processed bytes replace the raw copy in the same file, so imageName needs no
            // change.
            file.writeBytes(processedImage.readBytes())
        }
        val note = NoteEntity(
            goalId = goalId,
            imageName = imageName,
            text = text,
            dateTime = LocalDateTime.now()
        )
        // The returned Note carries the id Room assigned, not the 0 that a null id would map to.
        val id = noteDao.insert(note)
        return NoteMapper.toNote(note.withId(id))
    }

    fun deleteNotesForGoal(goalId: Long) {
        noteDao.getByGoalId(goalId).forEach {
            if (!it.imageName.isBlank()) {
                File(
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    it.imageName
                ).delete()
            }
        }
        noteDao.removeNotesForGoal(goalId)
    }

    fun insertNote(note: Note) {
        noteDao.insertNote(
            NoteEntity(
                id = note.id,
                goalId = note.goalId,
                imageName = note.imageName,
                text = note.text,
                dateTime = note.dateTime
            )
        )
    }
}
