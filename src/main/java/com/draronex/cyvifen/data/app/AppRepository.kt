/*
 * Reads and writes the user profile and price through SettingsDataStore, stores a picked profile
 * image in compressed form, and chooses a discount from the days since first run.
 */
package com.draronex.cyvifen.data.app

import android.content.Context
import android.net.Uri
import com.draronex.cyvifen.base.extensions.ImageUtil
import com.draronex.cyvifen.domain.app.AppDataSource
import com.draronex.cyvifen.domain.app.DiscountType
import com.draronex.cyvifen.domain.app.User
import id.zelory.compressor.Compressor
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first

class AppRepository(
    private val context: Context,
    private val settings: SettingsDataStore
) : AppDataSource {

    override suspend fun getUser(): User {
        return User(
            name = settings.getUserName().first(),
            imageName = settings.getUserImageName().first(),
            pro = settings.isUserPro()
        )
    }

    override suspend fun updateUser(user: User) {
        settings.setUserName(user.name)
        settings.setUserImageName(user.imageName)
        settings.setUserPro(user.pro)
    }

    override suspend fun updateImage(user: User, imageUri: Uri): String {
        val newImageName = ImageUtil.generateImageName()
        // Throws if the resolver gives no stream for the URI.
        val inputStream = context.contentResolver.openInputStream(imageUri)!!
        val readBytes = inputStream.use { it.readBytes() }
        val toImageFile = ImageUtil.getFileForImageName(context, newImageName)
        toImageFile.writeBytes(readBytes)
        // The compressed bytes overwrite the new file, which keeps the name returned below.
        val compressedFile = Compressor.compress(context, toImageFile)
        toImageFile.writeBytes(compressedFile.readBytes())
        // The old image is deleted only after the new one is written.
        ImageUtil.getFileForImageName(context, user.imageName).delete()
        ImageUtil.getCacheDir(context)?.deleteRecursively()
        return newImageName
    }

    override suspend fun getDiscountType(): DiscountType {
        // Example: a first run 5 days ago gives 5, which is at least 3 but under 7, so
        // NO_DISCOUNT. 8 days gives OFF_60, and 1 day gives OFF_40.
        val freeTrialDays = ChronoUnit.DAYS.between(settings.getFirstRunDate(), LocalDate.now())
        return when{
            freeTrialDays >= 7 -> {
                DiscountType.OFF_60
            }
            freeTrialDays >= 3 -> {
                DiscountType.NO_DISCOUNT
            }
            else -> {
                DiscountType.OFF_40
            }
        }
    }

    override suspend fun getPrice(): String {
        return settings.getPrice().first()
    }
}
