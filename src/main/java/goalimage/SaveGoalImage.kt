/*
 * Hands the image at the given Uri to the repository and returns the String it gives back.
 */
package goalimage

import android.net.Uri

suspend fun saveGoalImage(service: GoalImageService, uri: Uri): String {
    return service.repository.saveImage(uri)
}
