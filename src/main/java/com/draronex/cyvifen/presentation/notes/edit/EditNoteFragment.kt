/*
 * Edits one note passed as a navigation argument. It fills the text field and image preview from
 * that note, lets a pro user attach an image from the camera or gallery, and hands the result to
 * the shared notes view model before popping back. The chosen image uri lives in
 * EditNoteViewModel.imageUri. The initial setup and both activity-result callbacks write it, and
 * the save action reads it. Non-pro users are sent to the pro screen instead of the image dialog.
 */
package com.draronex.cyvifen.presentation.notes.edit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs
import coil.load
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.BaseFragment
import com.draronex.cyvifen.base.extensions.ImageUtil
import com.draronex.cyvifen.base.extensions.hide
import com.draronex.cyvifen.base.extensions.hideKeyboard
import com.draronex.cyvifen.base.extensions.show
import com.draronex.cyvifen.databinding.FragmentNoteEditBinding
import com.draronex.cyvifen.presentation.analytics.AddImageOnNoteNotAvailable
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ClickChooseFromGalleryOnNoteDialog
import com.draronex.cyvifen.presentation.analytics.ClickTakePhotoOnNoteDialog
import com.draronex.cyvifen.presentation.notes.NotesSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditNoteFragment : BaseFragment() {

    private var _binding: FragmentNoteEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is nulled afterwards;
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val args: EditNoteFragmentArgs by navArgs()
    private val viewModel: EditNoteViewModel by viewModel()
    private val notesSharedViewModel: NotesSharedViewModel by sharedViewModel()

    /**
     * TakePicture returns only a success flag, so the target uri must be remembered here to know
     * which file was written.
     */
    private var cameraFileUri: Uri? = null

    /**
     * Both launchers are registered while the fragment is constructed. A null uri means the picker
     * returned nothing, and the screen is left unchanged.
     */
    private val getImage: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri ?: return@registerForActivityResult
            binding.addImage.btnAddImage.hide()
            binding.addImage.vgMoreButton.show()
            binding.addImage.ivImage.load(uri) {
                error(R.drawable.ic_image_placeholder)
            }
            viewModel.imageUri = uri
        }

    private val takePhoto: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                // If no camera uri is known, for example because it was not restored, a successful
                // result is ignored.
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
        // Restores the camera target so a photo result that arrives after the fragment was
        // recreated can still be shown.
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
        _binding = FragmentNoteEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.save -> {
            val text = binding.etNote.text.toString()
            val imageUri = viewModel.imageUri
            // The note's other fields, including imageName, are copied unchanged; only text and
            // imageUri are replaced.
            val updatedNote = args.note.copy(text = text, imageUri = imageUri)
            // Posting to the shared view model is the only way the edited note leaves this screen;
            // nothing is saved here directly.
            notesSharedViewModel.postOnNoteUpdated(updatedNote)
            navController.popBackStack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before _binding is cleared, while the activity may still hold focus on the text
        // field.
        activity?.hideKeyboard()
        _binding = null
    }

    private fun setupToolbar() {
        setSupportActionBar()
        setHasOptionsMenu(true)
        setToolbarTitle("")
        setHomeAsUpEnabled(true)
    }

    /**
     * An image uri on the note takes priority over an image name; with neither, the add button
     * stays visible.
     */
    private fun setupViews() = with(binding) {
        vgRoot.requestFocus()
        if (args.note.imageUri != null) {
            // Seeding the view model means saving without picking a new image keeps the note's
            // existing uri.
            viewModel.imageUri = args.note.imageUri
            addImage.btnAddImage.hide()
            addImage.vgMoreButton.show()
            addImage.ivImage.load(args.note.imageUri) {
                error(R.drawable.ic_image_placeholder)
            }
        } else if (args.note.imageName.isNotBlank()) {
            // Image stored by name only: resolve its uri before loading
            binding.addImage.btnAddImage.hide()
            binding.addImage.vgMoreButton.show()
            // The uri resolved here is only displayed; viewModel.imageUri is not set in this
            // branch, so a save without a new image passes the note's original null imageUri.
            val imageUri = ImageUtil.getUriForImageName(requireContext(), args.note.imageName)
            binding.addImage.ivImage.load(imageUri) {
                error(R.drawable.ic_image_placeholder)
            }
        }

        addImage.btnAddImage.setOnClickListener {
            showAddImageDialogWithCheck()
        }
        addImage.vgMoreButton.setOnClickListener {
            showAddImageDialogWithCheck()
        }

        etNote.setText(args.note.text)

        btnDelete.setOnClickListener {
            // Deletion is posted by note id only, and the text and image edits are discarded.
            notesSharedViewModel.postOnNoteDeleted(args.note.id)
            navController.popBackStack()
        }
    }

    private fun showAddImageDialogWithCheck() {
        // The dialog is gated by pro status; other users get an analytics event and navigation to
        // the pro screen.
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
                    // Item index 0 starts the camera; any other index opens the gallery.
                    Analytics.sendEvent(ClickTakePhotoOnNoteDialog())
                    val uri = ImageUtil.getUriForCameraFromCacheDir(requireContext())
                    // Stored before launching, so both the result callback and onSaveInstanceState
                    // see the same file.
                    cameraFileUri = uri
                    takePhoto.launch(uri)
                } else {
                    Analytics.sendEvent(ClickChooseFromGalleryOnNoteDialog())
                    // The MIME filter limits the content picker to images of any subtype.
                    getImage.launch("image/*")
                }
            }
            .create()
            .show()
    }
}
