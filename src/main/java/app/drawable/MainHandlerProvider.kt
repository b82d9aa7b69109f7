/*
 * Each call builds a new Handler bound to the main looper.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
