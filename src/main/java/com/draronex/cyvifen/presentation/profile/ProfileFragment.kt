/*
 * Shows an editable profile screen: once ProfileViewModel emits the user, it fills in the name and
 * avatar, and lets the user replace the avatar from the camera or gallery. Any later name edit or
 * new image sets dataChanged. Both the system back press and the toolbar home button check that
 * flag and show a discard dialog before leaving. Save hands the name to the view model. When
 * onUserUpdatedLiveData fires, the fragment logs analytics, forwards the user to
 * MainSharedViewModel and pops back. A picked image's URI is stored in viewModel.imageUri, and the
 * camera's target URI is saved in instance state, so both survive recreation.
 */
package com.draronex.cyvifen.presentation.profile

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.BaseFragment
import com.draronex.cyvifen.base.event.EventObserver
import com.draronex.cyvifen.base.extensions.hide
import com.draronex.cyvifen.base.extensions.hideKeyboard
import com.draronex.cyvifen.base.extensions.ImageUtil
import com.draronex.cyvifen.base.extensions.show
import com.draronex.cyvifen.databinding.FragmentProfileBinding
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ClickChooseFromGalleryOnProfileDialog
import com.draronex.cyvifen.presentation.analytics.ClickTakePhotoOnProfileDialog
import com.draronex.cyvifen.presentation.analytics.ProfileUpdated
import com.draronex.cyvifen.presentation.main.MainSharedViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment() {
    private var _binding: FragmentProfileBinding? = null

    private val viewModel: ProfileViewModel by viewModel()
    private val mainSharedViewModel: MainSharedViewModel by sharedViewModel()
    /**
     * Target file for the camera app. TakePicture only reports a Boolean, so this URI is the only
     * way to find the photo afterwards; it is saved and restored under "camera_file_uri".
     */
    private var cameraFileUri: Uri? = null
    /**
     * Stays false until the first user emission. onStart uses it to avoid attaching the name
     * watcher before the loaded name has been written into the field.
     */
    private var userLoaded = false
    /**
     * Set by name edits and by any newly chosen image. It only ever goes back to false by the
     * fragment being recreated.
     */
    private var dataChanged = false

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentProfileBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraFileUri = savedInstanceState?.getParcelable("camera_file_uri")
        // Registered with the fragment as lifecycle owner, so it only intercepts back presses
        // while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (dataChanged) {
                        showSaveChangesDialog()
                    } else {
                        // Disabling the callback first means it cannot intercept the back press
                        // again while the fragment is being popped.
                        isEnabled = false
                        navController.popBackStack()
                    }
                }
            })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("camera_file_uri", cameraFileUri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        setupViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Toolbar up repeats the back-press rule: it asks about discarding only if something
            // changed.
            android.R.id.home -> {
                if (dataChanged) {
                    showSaveChangesDialog()
                } else {
                    navController.popBackStack()
                }
                true
            }
            R.id.save -> {
                // Save does not navigate here; leaving the screen happens in the
                // onUserUpdatedLiveData observer.
                viewModel.setUserTryProfile()
                viewModel.updateUser(binding.etName.text.toString())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-attaches the watcher removed in onStop, but only after loading. Before loading, the
        // user observer attaches it itself after setText.
        if (userLoaded) binding.etName.addTextChangedListener(nameTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.etName.removeTextChangedListener(nameTextWatcher)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs while the activity is still reachable and before the binding is cleared.
        activity?.hideKeyboard()
        _binding = null
    }

    private fun setupToolbar() {
        setSupportActionBar()
        setHasOptionsMenu(true)
        setToolbarTitle("")
        setHomeAsUpEnabled(true)
    }

    private fun setupViews() {
        binding.vgRoot.requestFocus()
        binding.vgMoreButton.setOnClickListener { showAddImageDialog() }
    }

    private fun setupViewModel() {
        viewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            userLoaded = true
            when {
                // An image chosen this session, kept in the view model, takes precedence over the
                // stored imageName. A blank imageName shows the empty placeholder instead of an
                // image.
                viewModel.imageUri != null -> showImage(viewModel.imageUri!!)
                user.imageName.isBlank() -> {
                    binding.ivProfile.hide()
                    binding.ivProfileEmpty.show()
                }
                else -> showImage(ImageUtil.getUriForImageName(requireContext(), user.imageName))
            }
            // The text is set before the watcher is added, so filling in the loaded name does not
            // mark the screen as changed.
            binding.etName.setText(user.name)
            binding.etName.addTextChangedListener(nameTextWatcher)
        }

        viewModel.onUserUpdatedLiveData.observe(viewLifecycleOwner) { user ->
            Analytics.sendEvent(ProfileUpdated())
            // The post runs in the fragment's lifecycleScope rather than the view's, and is
            // launched before the pop.
            lifecycleScope.launch { mainSharedViewModel.postOnUserUpdated(user) }
            navController.popBackStack()
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { showOrHideLoading(it) }

        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { showError(it) })
    }

    private fun showAddImageDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.goal_dialog_title_add_image)
            .setItems(R.array.goal_dialog_variants_add_image) { _, which ->
                if (which == 0) {
                    Analytics.sendEvent(ClickTakePhotoOnProfileDialog())
                    // A fresh cache-dir URI is created for each photo and stored in the field so
                    // that the takePhoto callback can read it.
                    cameraFileUri = ImageUtil.getUriForCameraFromCacheDir(requireContext())
                    takePhoto.launch(cameraFileUri)
                } else {
                    Analytics.sendEvent(ClickChooseFromGalleryOnProfileDialog())
                    getImage.launch("image/*")
                }
            }
            .create()
            .show()
    }

    private fun showSaveChangesDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.goal_dialog_title_discard))
            .setMessage(getString(R.string.goal_dialog_message_unsaved_changes))
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.discard) { _, _ -> navController.popBackStack() }
            .create()
            .show()
    }

    private fun showImage(uri: Uri) {
        binding.ivProfileEmpty.hide()
        binding.ivProfile.show()
        binding.ivProfile.load(uri) {
            transformations(CircleCropTransformation())
            // If the URI cannot be loaded, the placeholder drawable is shown instead of the image.
            error(R.drawable.ic_user_placeholder)
        }
    }

    /**
     * Registered as a property initializer, i.e. during construction before the fragment is
     * created. A null URI means the picker was cancelled, and then nothing changes.
     */
    private val getImage =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri ?: return@registerForActivityResult
            showImage(uri)
            viewModel.imageUri = uri
            dataChanged = true
        }

    private val takePhoto =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // The screen counts as changed on success even if cameraFileUri is null. In that
                // case no image is shown or stored.
                dataChanged = true
                cameraFileUri?.let {
                    showImage(it)
                    viewModel.imageUri = it
                }
            }
        }

    private val nameTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Only edits made after the watcher is attached reach here, so any change to the name,
            // including re-typing the same text, counts as a change.
            dataChanged = true
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }
}
