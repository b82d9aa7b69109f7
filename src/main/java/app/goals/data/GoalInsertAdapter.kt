/*
 * Builds and fills INSERT statements for one of two tables, chosen by the constructor's kind: 0
 * means goals and any other value means notes. createQuery supplies the SQL and bind fills its
 * placeholders, so the value given to bind must be the entity type that matches that kind, or the
 * cast throws.
 */
package app.goals.data

import app.notes.NoteEntity
import app.notes.NoteDao
import com.draronex.cyvifen.data.db.AppDatabase_Impl
import converters.DateConverter
import java.time.format.DateTimeFormatter
import sqlite.SqliteStatement
import storage.EntityStatement

internal class GoalInsertAdapter(
    dao: Any,
    database: AppDatabase_Impl,
    kind: Int
) : EntityStatement<Any>(database) {
    /**
     * Fixed for the adapter's lifetime, so createQuery and bind always pick the same table.
     */
    private val tableIndex: Int = kind
    private val dao: Any = dao

    override fun createQuery(): String {
        val index = this.tableIndex
        return when (index) {
            // OR ABORT makes a constraint violation, such as a duplicate id, fail the statement
            // instead of replacing the row.
            0 -> "INSERT OR ABORT INTO `goals` (`id`,`imageName`,`title`,`description`,`reward`,`createdDate`,`endDate`,`progress`,`completed`,`success`,`order`,`categoryId`,`categoryOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR ABORT INTO `notes` (`id`,`goalId`,`imageName`,`text`,`dateTime`) VALUES (?,?,?,?,?)"
        }
    }

    override fun bind(statement: SqliteStatement, value: Any) {
        val index = this.tableIndex
        when (index) {
            0 -> {
                value as GoalEntity
                // Placeholder indexes start at 1 and follow the column list in the query; a null
                // id is bound as SQL NULL.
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
                // Booleans are stored as integers, 1 for true and 0 for false.
                val boolToLong = if (value.completed) 1L else 0L
                statement.bindLong(9, boolToLong)
                val boolToLong2 = if (value.success) 1L else 0L
                statement.bindLong(10, boolToLong2)
                statement.bindLong(11, value.order.toLong())
                statement.bindLong(12, value.categoryId)
                statement.bindLong(13, value.categoryOrder.toLong())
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
                // Note timestamps are bound as ISO-8601 date-time text, with a T between the date
                // and the time.
                val formatted = value.dateTime.format(DateTimeFormatter.ISO_DATE_TIME)
                statement.bindString(5, formatted)
            }
        }
    }
}
