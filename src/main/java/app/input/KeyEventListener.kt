package app.input

import android.view.KeyEvent
import f0.SpiritApplication

/**
 * Node that passes key events to optional handlers; each handler returns whether it consumed
 * the event, and a missing handler consumes nothing.
 */
class KeyEventListener : SpiritApplication(),
    KeyEventCallback {

    var keyHandler: ((KeyEventWrapper) -> Boolean)? = null
    var fallbackKeyHandler: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * A new wrapper is made for each event, and with no handler set the event counts as not
     * consumed.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean {
        return keyHandler?.invoke(KeyEventWrapper(event)) ?: false
    }

    override fun onKeyFallback(event: KeyEvent): Boolean {
        return fallbackKeyHandler?.invoke(KeyEventWrapper(event))
            ?: false
    }
}
