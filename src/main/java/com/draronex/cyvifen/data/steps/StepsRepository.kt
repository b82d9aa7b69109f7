/*
 * Gives the domain layer access to steps by mapping between Step and StepEntity around each
 * StepsDao call. Only create changes data on the way in: it drops incoming ids, so every step is
 * inserted as a new row.
 */
package com.draronex.cyvifen.data.steps

import com.draronex.cyvifen.domain.steps.Step
import com.draronex.cyvifen.domain.steps.StepsDataSource

class StepsRepository(
    private val stepsDao: StepsDao,
    private val stepMapper: StepMapper,
) : StepsDataSource {
    override suspend fun getByGoalId(id: Long): List<Step> =
        stepsDao.getByGoalId(id).map { stepMapper.toStep(it) }

    override suspend fun get(id: Long): Step =
        stepMapper.toStep(stepsDao.get(id))

    override suspend fun create(steps: List<Step>) {
        // Clear ids so the database generates new ones
        val stepsToInsert = steps.map { stepMapper.toEntity(it).copy(id = null) }
        stepsDao.insert(stepsToInsert)
    }

    /**
     * Keeps the Step's id, which Room uses to find the row to change.
     */
    override suspend fun update(step: Step) {
        stepsDao.update(stepMapper.toEntity(step))
    }

    override suspend fun update(steps: List<Step>) {
        stepsDao.update(steps.map { stepMapper.toEntity(it) })
    }

    override suspend fun delete(id: Long) {
        stepsDao.delete(id)
    }

    override suspend fun delete(ids: List<Long>) {
        stepsDao.delete(ids)
    }

    /**
     * Removes all steps of the given goal in one statement.
     */
    override suspend fun deleteByGoalId(id: Long) {
        stepsDao.deleteByGoalId(id)
    }
}
