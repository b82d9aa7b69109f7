package com.draronex.cyvifen.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.extensions.hide
import com.draronex.cyvifen.base.extensions.show

/**
 * The activity's action bar is the toolbar of the screens that ask for one with
 * setSupportActionBar(); the other screens of the graph are shown without it.
 */
open class BaseFragment : Fragment() {

    val navController: NavController
        get() = findNavController()

    private val supportActionBar: ActionBar?
        get() = (activity as? AppCompatActivity)?.supportActionBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only destinations of the graph decide; a tab inside a screen leaves the bar as it is.
        if (parentFragment is NavHostFragment) {
            supportActionBar?.hide()
        }
    }

    /** Up goes back one screen, for every screen that does not handle it itself. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> navController.navigateUp()
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun setSupportActionBar() {
        supportActionBar?.show()
    }

    fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    fun setHomeAsUpEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    /** Shows or hides the screen's progressBar; a screen without one is left as it is. */
    fun showOrHideLoading(isLoading: Boolean) {
        val progressBar = view?.findViewById<View>(R.id.progressBar) ?: return
        if (isLoading) progressBar.show() else progressBar.hide()
    }

    fun showError(message: String?) {
        message ?: return
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
