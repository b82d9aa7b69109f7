/*
 * Stores goal notes through NotesDao and keeps each note's image file in step with its row. On
 * create and update, any note with an imageUri has its content copied into a file under a newly
 * generated name. That file is then overwritten with Compressor's output, and the note is saved
 * with the new name. Both delete paths remove a note's image file before deleting its row, and
 * NoteMapper handles every conversion between Note and the stored entity.
 */
package com.draronex.cyvifen.data.notes

import android.content.Context
import com.draronex.cyvifen.base.extensions.ImageUtil
import com.draronex.cyvifen.domain.notes.Note
import com.draronex.cyvifen.domain.notes.NotesDataSource
import id.zelory.compressor.Compressor

class NotesRepository(
    private val context: Context,
    private val notesDao: NotesDao,
    private val noteMapper: NoteMapper,
) : NotesDataSource {
    override suspend fun getByGoalId(goalId: Long): List<Note> =
        notesDao.getByGoalId(goalId).map { noteMapper.toNote(it) }

    /**
     * Notes without an imageUri are mapped unchanged and keep whatever imageName they already
     * hold.
     */
    override suspend fun create(notes: List<Note>) {
        val notesToInsert = notes.map { note ->
            if (note.imageUri != null) {
                val imageName = ImageUtil.generateImageName()
                // Reads the whole picture into memory; the !! throws if the resolver returns no
                // stream, which ends the call before any row is inserted.
                val imageData = context.contentResolver.openInputStream(note.imageUri)!!.use { it.readBytes() }
                val imageFile = ImageUtil.getFileForImageName(context, imageName)
                imageFile.writeBytes(imageData)
                // Replace the stored image with its compressed version
                val compressedImageFile = Compressor.compress(context, imageFile)
                // The file keeps its generated name, so the name saved with the note still points
                // to the compressed image.
                imageFile.writeBytes(compressedImageFile.readBytes())
                noteMapper.toEntity(note.copy(imageName = imageName))
            } else {
                noteMapper.toEntity(note)
            }
        }
        // Runs once after the whole list has been mapped, not once per note.
        ImageUtil.getCacheDir(context)?.deleteRecursively()
        notesDao.insert(notesToInsert)
    }

    override suspend fun update(notes: List<Note>) {
        val notesToUpdate = notes.map { note ->
            if (note.imageUri != null) {
                // A blank imageName means there is no earlier file; otherwise the old file is
                // removed and the replacement gets a fresh name.
                if (note.imageName.isNotBlank()) {
                    ImageUtil.getFileForImageName(context, note.imageName).delete()
                }
                val imageName = ImageUtil.generateImageName()
                val imageData = context.contentResolver.openInputStream(note.imageUri)!!.use { it.readBytes() }
                val imageFile = ImageUtil.getFileForImageName(context, imageName)
                imageFile.writeBytes(imageData)
                // Replace the stored image with its compressed version
                val compressedImageFile = Compressor.compress(context, imageFile)
                imageFile.writeBytes(compressedImageFile.readBytes())
                noteMapper.toEntity(note.copy(imageName = imageName))
            } else {
                noteMapper.toEntity(note)
            }
        }
        ImageUtil.getCacheDir(context)?.deleteRecursively()
        notesDao.update(notesToUpdate)
    }

    override suspend fun delete(ids: List<Long>) {
        // Rows are read first because the image names exist only in them; deleting the rows first
        // would lose the names and leave the files on disk.
        notesDao.get(ids).forEach { noteEntity ->
            if (noteEntity.imageName.isNotBlank()) {
                ImageUtil.getFileForImageName(context, noteEntity.imageName).delete()
            }
        }

        notesDao.delete(ids)
    }

    /**
     * Same order as delete by ids: remove the files while the rows still name them, then drop the
     * rows.
     */
    override suspend fun deleteByGoalId(goalId: Long) {
        notesDao.getByGoalId(goalId).forEach { noteEntity ->
            if (noteEntity.imageName.isNotBlank()) {
                ImageUtil.getFileForImageName(context, noteEntity.imageName).delete()
            }
        }

        notesDao.deleteByGoalId(goalId)
    }
}
