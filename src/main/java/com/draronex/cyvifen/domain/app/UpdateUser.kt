/*
 * Saves a user, first storing a new image when a Uri is given and putting the returned name into
 * the user's imageName.
 */
package com.draronex.cyvifen.domain.app

import android.net.Uri

import com.draronex.cyvifen.domain.InputOutputUseCase

import java.io.FileNotFoundException

class UpdateUser(private val appDataSource: AppDataSource) :
    InputOutputUseCase<UpdateUser.Params, User> {
    class Params(val user: User, val imageUri: Uri?)

    @Throws(FileNotFoundException::class)
    override suspend fun execute(params: Params): User {
        /**
         * Without an image Uri the user is saved unchanged and the same instance is returned.
         */
        return if (params.imageUri == null) {
            appDataSource.updateUser(params.user)
            params.user
        } else {
            // If updateImage throws, updateUser is never called and the exception propagates to
            // the caller.
            val imageName = appDataSource.updateImage(params.user, params.imageUri)
            params.user.copy(imageName = imageName).also { appDataSource.updateUser(it) }
        }
    }
}
