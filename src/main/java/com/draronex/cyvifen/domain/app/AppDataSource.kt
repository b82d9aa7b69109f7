/*
 * Abstracts reading the price, the discount type and the user, and saving a user along with an
 * image given by a content Uri.
 */
package com.draronex.cyvifen.domain.app

import android.net.Uri

import java.io.FileNotFoundException

interface AppDataSource {
    suspend fun getPrice(): String
    suspend fun getDiscountType(): DiscountType
    suspend fun getUser(): User?
    suspend fun updateUser(user: User)

    /**
     * The returned string is what UpdateUser stores as the user's imageName.
     */
    @Throws(FileNotFoundException::class)
    suspend fun updateImage(user: User, imageUri: Uri): String
}
