/*
 * Use case that forwards to AppDataSource.getUser, passing a null result straight to the caller.
 */
package com.draronex.cyvifen.domain.app

import com.draronex.cyvifen.domain.OutputUseCase

class GetUser(private val appDataSource: AppDataSource) : OutputUseCase<User?> {
    override suspend fun execute(): User? {
        return appDataSource.getUser()
    }
}
