package com.draronex.cyvifen.base.extensions

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID

/**
 * Where the app keeps its images: goal, note and profile images live under files/images by name;
 * the camera writes into the cache, and Compressor leaves its output in cache/compressor.
 */
object ImageUtil {

    fun generateImageName(): String = "${UUID.randomUUID()}.jpg"

    fun getFileForImageName(context: Context, imageName: String): File =
        File(File(context.filesDir, "images").apply { mkdirs() }, imageName)

    fun getUriForImageName(context: Context, imageName: String): Uri =
        Uri.fromFile(getFileForImageName(context, imageName))

    /** Compressor's working folder, cleared after each image is stored. */
    fun getCacheDir(context: Context): File? = File(context.cacheDir, "compressor")

    /** A content Uri for a new file that the camera app may write. */
    fun getUriForCameraFromCacheDir(context: Context): Uri {
        val file = File(File(context.cacheDir, "camera").apply { mkdirs() }, generateImageName())
        return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    }
}
