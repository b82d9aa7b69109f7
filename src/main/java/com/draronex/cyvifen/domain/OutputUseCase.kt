/*
 * Contract for a suspending use case that takes no input and returns a result.
 */
package com.draronex.cyvifen.domain

interface OutputUseCase<OutputT> {
    suspend fun execute(): OutputT
}
