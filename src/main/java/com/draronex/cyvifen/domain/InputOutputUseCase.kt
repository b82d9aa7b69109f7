/*
 * Contract for a suspending use case that takes parameters and returns a result.
 */
package com.draronex.cyvifen.domain

import java.io.FileNotFoundException

interface InputOutputUseCase<InputT, OutputT> {
    @Throws(FileNotFoundException::class)
    suspend fun execute(params: InputT): OutputT
}
