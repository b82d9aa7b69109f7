/*
 * Lets the user write a note for a goal and, for pro users, attach one image from the camera or
 * the gallery. Saving builds a Note, posts it to the activity-scoped NotesSharedViewModel and pops
 * back. The chosen image lives in viewModel.imageUri, and cameraFileUri is kept across recreation
 * through saved state. View access goes through binding, which is only valid between onCreateView
 * and onDestroyView.
 */
package com.draronex.cyvifen.presentation.notes.create

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs
import coil.load
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.BaseFragment
import com.draronex.cyvifen.base.extensions.hide
import com.draronex.cyvifen.base.extensions.hideKeyboard
import com.draronex.cyvifen.base.extensions.ImageUtil
import com.draronex.cyvifen.base.extensions.requestKeyboardFocus
import com.draronex.cyvifen.base.extensions.show
import com.draronex.cyvifen.databinding.FragmentNoteCreateBinding
import com.draronex.cyvifen.domain.notes.Note
import com.draronex.cyvifen.presentation.analytics.AddImageOnNoteNotAvailable
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ClickChooseFromGalleryOnNoteDialog
import com.draronex.cyvifen.presentation.analytics.ClickTakePhotoOnNoteDialog
import com.draronex.cyvifen.presentation.notes.NotesSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.LocalDateTime

class CreateNoteFragment : BaseFragment() {

    private var _binding: FragmentNoteCreateBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks must not touch views
     * outside that window.
     */
    private val binding get() = _binding!!

    private val args: CreateNoteFragmentArgs by navArgs()

    /**
     * The camera writes into this file URI. It is stored in a field and saved state because the
     * takePhoto result only reports success, not where the image went.
     */
    private var cameraFileUri: Uri? = null

    private val viewModel: CreateNoteViewModel by viewModel()
    private val notesSharedViewModel: NotesSharedViewModel by sharedViewModel()
    /**
     * A null URI means the user cancelled, so the screen is left unchanged. Otherwise the add
     * button is swapped for the more button, a placeholder is shown if loading fails, and the URI
     * is kept for saving.
     */
    private val getImage =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri == null) return@registerForActivityResult
            binding.addImage.btnAddImage.hide()
            binding.addImage.vgMoreButton.show()
            binding.addImage.ivImage.load(uri) {
                error(R.drawable.ic_image_placeholder)
            }
            viewModel.imageUri = uri
        }

    private val takePhoto =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean ->
            if (isSuccess) {
                // Null here means the URI was lost before the result arrived; the photo is then
                // ignored.
                cameraFileUri?.let { uri ->
                    binding.addImage.btnAddImage.hide()
                    binding.addImage.vgMoreButton.show()
                    binding.addImage.ivImage.load(uri) {
                        error(R.drawable.ic_image_placeholder)
                    }
                    viewModel.imageUri = uri
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in onSaveInstanceState, or a photo taken while the
        // activity was recreated would be dropped.
        cameraFileUri = savedInstanceState?.getParcelable("camera_file_uri")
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
        _binding = FragmentNoteCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
    }

    private fun setupViews() {
        binding.etNote.requestKeyboardFocus()

        binding.addImage.btnAddImage.setOnClickListener {
            showAddImageDialogWithCheck()
        }

        binding.addImage.vgMoreButton.setOnClickListener {
            showAddImageDialogWithCheck()
        }

    }

    /**
     * Non-pro users never see the dialog; the event is logged and they are sent to the pro screen
     * instead.
     */
    private fun showAddImageDialogWithCheck() {
        if (viewModel.isUserPro()) {
            showAddImageDialog()
        } else {
            Analytics.sendEvent(AddImageOnNoteNotAvailable())
            navController.navigate(R.id.action_global_proFragment)
        }
    }

    private fun showAddImageDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.goal_dialog_title_add_image)
            .setItems(R.array.goal_dialog_variants_add_image) { _, which ->
                if (which == 0) {
                    Analytics.sendEvent(ClickTakePhotoOnNoteDialog())
                    // A fresh cache URI is made on each camera launch, so retaking a photo does
                    // not reuse the previous target.
                    cameraFileUri = ImageUtil.getUriForCameraFromCacheDir(requireContext())
                    takePhoto.launch(cameraFileUri)
                } else {
                    Analytics.sendEvent(ClickChooseFromGalleryOnNoteDialog())
                    getImage.launch("image/*")
                }
            }
            .create()
            .show()
    }

    private fun setupToolbar() {
        setSupportActionBar()
        // Without this, onCreateOptionsMenu is not called and the save action never appears.
        setHasOptionsMenu(true)
        setToolbarTitle("")
        setHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.save -> {
                // The id is the current time in milliseconds. imageUri stays null when no image
                // was picked, and imageName is left empty.
                val note = Note(
                    id = System.currentTimeMillis(),
                    goalId = args.goalId,
                    imageName = "",
                    imageUri = viewModel.imageUri,
                    text = binding.etNote.text.toString(),
                    dateTime = LocalDateTime.now()
                )

                // The shared view model is how the previous screen receives the note, since
                // popBackStack returns no result.
                notesSharedViewModel.postOnNoteCreated(note)

                navController.popBackStack()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the keyboard opened by requestKeyboardFocus in setupViews before the views go
        // away.
        activity?.hideKeyboard()
        // Dropping the binding lets the old view hierarchy be freed while the fragment instance
        // lives on.
        _binding = null
    }
}
