/*
 * Saves the image behind the given Uri through the data source and returns the name string it
 * yields. A FileNotFoundException from the data source passes through.
 */
package com.draronex.cyvifen.domain.goals

import android.net.Uri

import com.draronex.cyvifen.domain.InputOutputUseCase

import java.io.FileNotFoundException

class SaveImage(
    private val goalsDataSource: GoalsDataSource
) : InputOutputUseCase<SaveImage.Params, String> {

    @Throws(FileNotFoundException::class)
    override suspend fun execute(params: Params): String {
        return goalsDataSource.saveImage(params.imageUri)
    }

    class Params(
        val imageUri: Uri
    )
}
