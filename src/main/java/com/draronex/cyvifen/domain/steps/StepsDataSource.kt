/*
 * Storage contract for steps: batch create, single or list update and delete, lookup by step id or
 * goal id, and removal by goal id.
 */
package com.draronex.cyvifen.domain.steps

interface StepsDataSource {

    suspend fun create(steps: List<Step>)

    suspend fun get(id: Long): Step?

    suspend fun getByGoalId(id: Long): List<Step>

    suspend fun update(step: Step)

    suspend fun update(steps: List<Step>)

    suspend fun delete(id: Long)

    suspend fun delete(ids: List<Long>)

    suspend fun deleteByGoalId(id: Long)
}
