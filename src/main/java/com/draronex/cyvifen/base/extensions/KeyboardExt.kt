package com.draronex.cyvifen.base.extensions

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.getSystemService

/** Closes the soft keyboard of this activity's window, whichever view has the focus. */
fun Activity.hideKeyboard() {
    getSystemService<InputMethodManager>()
        ?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}

/**
 * Focuses this field and opens the keyboard for it. The keyboard request is posted because a field
 * set up in onViewCreated is not attached to the window yet.
 */
fun EditText.requestKeyboardFocus() {
    requestFocus()
    post {
        context.getSystemService<InputMethodManager>()
            ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
