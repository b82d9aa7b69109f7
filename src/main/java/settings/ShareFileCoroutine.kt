/*
 * Opens the system share chooser for a local file. The file-scheme Uri is turned into a content
 * Uri from a FileProvider whose authority is the package name plus ".provider", then sent as a
 * generic binary stream.
 */
package settings

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class ShareFileCoroutine(private val context: Context) {
    fun shareFile(pendingUri: Uri) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uriForFile(context, pendingUri))
            type = "application/octet-stream"
        }
        context.startActivity(Intent.createChooser(intent, null))
    }

    private fun uriForFile(context: Context, uri: Uri): Uri {
        val authority = context.applicationContext.packageName + ".provider"
        return FileProvider.getUriForFile(context, authority, File(uri.requirePath()))
    }

    private fun Uri.requirePath(): String {
        // A non-file Uri, or one with a null path, throws IllegalArgumentException before any
        // chooser opens.
        require(scheme == ContentResolver.SCHEME_FILE) {
            "Uri lacks 'file' scheme: $this"
        }
        return requireNotNull(path) { "Uri path is null: $this" }
    }
}
