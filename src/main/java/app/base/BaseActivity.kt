/*
 * Activity base that owns an x_2 built on itself and sends key events through c7.g_2 helpers
 * before the platform sees them. The c override hands events back to the platform path, and saving
 * state first moves the x_2 to o_2.CREATED.
 */
package app.base

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.M
import androidx.lifecycle.o_2
import androidx.lifecycle.v_2
import androidx.lifecycle.x_2
import z1.j

abstract class BaseActivity : Activity(), v_2, j {
    @JvmField
    val lifecycleRegistry: x_2 = x_2(this)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        // If q returns true the event stops there and r never runs; r receives this activity
        // twice, once as the Activity and once in its j role.
        return c7.g_2.q(decorView, event)
                || c7.g_2.r(this, decorView, this, event)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return c7.g_2.q(decorView, event)
                || super.dispatchKeyShortcutEvent(event)
    }

    // Lets the key dispatcher fall back to the platform's own dispatch.
    final override fun c(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        M.b(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // The registry is moved to CREATED before super saves state, not after it.
        lifecycleRegistry.v(o_2.CREATED)
        super.onSaveInstanceState(outState)
    }
}
