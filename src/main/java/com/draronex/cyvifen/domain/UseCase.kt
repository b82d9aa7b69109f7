/*
 * Contract for a suspending use case with neither input nor result.
 */
package com.draronex.cyvifen.domain

interface UseCase {
    suspend fun execute()
}
