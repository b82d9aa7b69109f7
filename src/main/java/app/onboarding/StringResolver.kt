/*
 * Looks up string resource ids through the held Context.
 */
package app.onboarding

import android.content.Context

class StringResolver(val context: Context) {
    fun getText(id: Int): String {
        return context.getString(id)
    }
}
