/*
 * Hands a goal and an image Uri to the data source's updateImage and returns the name string it
 * gives back. A FileNotFoundException passes through uncaught.
 */
package com.draronex.cyvifen.domain.goals

import android.net.Uri

import com.draronex.cyvifen.domain.InputOutputUseCase

import java.io.FileNotFoundException

class UpdateGoalImage(
    private val goalsDataSource: GoalsDataSource
) : InputOutputUseCase<UpdateGoalImage.Params, String> {

    @Throws(FileNotFoundException::class)
    override suspend fun execute(params: Params): String {
        return goalsDataSource.updateImage(params.goal, params.imageUri)
    }

    class Params(
        val goal: Goal,
        val imageUri: Uri
    )
}
