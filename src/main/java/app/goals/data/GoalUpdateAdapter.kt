/*
 * Builds and fills UPDATE statements for goals when kind is 0 and for notes otherwise, binding
 * columns in the same order as the insert adapter. The SET list rewrites every column, id
 * included, with the entity's values. A trailing WHERE placeholder then picks the row by that same
 * id.
 */
package app.goals.data

import app.notes.NoteEntity
import app.notes.NoteDao
import com.draronex.cyvifen.data.db.AppDatabase_Impl
import converters.DateConverter
import java.time.format.DateTimeFormatter
import sqlite.SqliteStatement
import storage.EntityStatement

internal class GoalUpdateAdapter(
    dao: Any,
    database: AppDatabase_Impl,
    kind: Int
) : EntityStatement<Any>(database) {
    private val tableIndex: Int = kind
    private val dao: Any = dao

    override fun createQuery(): String {
        val index = this.tableIndex
        return when (index) {
            // On a constraint violation, OR ABORT fails the statement; if no row has the id,
            // nothing changes and no error is raised.
            0 -> "UPDATE OR ABORT `goals` SET `id` = ?,`imageName` = ?,`title` = ?,`description` = ?,`reward` = ?,`createdDate` = ?,`endDate` = ?,`progress` = ?,`completed` = ?,`success` = ?,`order` = ?,`categoryId` = ?,`categoryOrder` = ? WHERE `id` = ?"
            else -> "UPDATE OR ABORT `notes` SET `id` = ?,`goalId` = ?,`imageName` = ?,`text` = ?,`dateTime` = ? WHERE `id` = ?"
        }
    }

    override fun bind(statement: SqliteStatement, value: Any) {
        val index = this.tableIndex
        when (index) {
            0 -> {
                value as GoalEntity
                // Slots 1 to 13 follow the SET list and slot 14 is the WHERE id, so the id is
                // bound twice.
                if (value.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, value.id)
                }
                statement.bindString(2, value.imageName)
                statement.bindString(3, value.title)
                statement.bindString(4, value.description)
                statement.bindString(5, value.reward)
                val dateConverters = (this.dao as GoalDao).converters
                statement.bindString(6, DateConverter.toDateString(value.createdDate))
                statement.bindString(7, DateConverter.toDateString(value.endDate))
                statement.bindLong(8, value.progress.toLong())
                // Booleans are stored as 1 for true and 0 for false.
                val boolToLong = if (value.completed) 1L else 0L
                statement.bindLong(9, boolToLong)
                val boolToLong2 = if (value.success) 1L else 0L
                statement.bindLong(10, boolToLong2)
                statement.bindLong(11, value.order.toLong())
                statement.bindLong(12, value.categoryId)
                statement.bindLong(13, value.categoryOrder.toLong())
                // With a null id, the WHERE clause compares against NULL, which matches no row, so
                // an unsaved entity updates nothing.
                if (value.id == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, value.id)
                }
            }
            else -> {
                value as NoteEntity
                if (value.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, value.id)
                }
                statement.bindLong(2, value.goalId)
                statement.bindString(3, value.imageName)
                statement.bindString(4, value.text)
                val dateConverters2 = (this.dao as NoteDao).converters
                // Uses the same ISO-8601 date-time text that the insert adapter writes, so updated
                // notes keep one timestamp format.
                val formatted = value.dateTime.format(DateTimeFormatter.ISO_DATE_TIME)
                statement.bindString(5, formatted)
                // Slot 6 is the WHERE id for notes, with the same null behaviour as for goals.
                if (value.id == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, value.id)
                }
            }
        }
    }
}
