/*
 * Contract for a suspending use case that takes parameters and returns nothing.
 */
package com.draronex.cyvifen.domain

import java.io.FileNotFoundException

interface InputUseCase<InputT> {
    @Throws(FileNotFoundException::class)
    suspend fun execute(params: InputT)
}
