/*
 * Storage contract for notes: batch create, update and delete by note ids, plus lookup and
 * deletion by goal id.
 */
package com.draronex.cyvifen.domain.notes

import java.io.FileNotFoundException

interface NotesDataSource {

    /**
     * Only create and update declare FileNotFoundException, so Java callers must handle it for
     * just these two.
     */
    @Throws(FileNotFoundException::class)
    suspend fun create(notes: List<Note>)

    suspend fun getByGoalId(id: Long): List<Note>

    @Throws(FileNotFoundException::class)
    suspend fun update(notes: List<Note>)

    suspend fun delete(ids: List<Long>)

    suspend fun deleteByGoalId(id: Long)
}
