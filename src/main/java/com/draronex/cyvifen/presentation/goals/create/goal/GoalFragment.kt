/*
 * Lets the user edit a goal's title, description, reward, end date and image, and writes every
 * change straight into a GoalSharedViewModel obtained through Koin's sharedViewModel, so other
 * fragments of the host activity see the same goal. Text edits reach the view model through three
 * TextWatchers that are attached only between onStart and onStop. The end date comes from a lazily
 * built DatePickerDialog, and the image comes from either a gallery GetContent launcher or a
 * camera TakePicture launcher. Each time the view is created, setupViews rebuilds the image
 * preview and the date label from the view model's goal.
 */
package com.draronex.cyvifen.presentation.goals.create.goal

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import coil.load
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.extensions.hide
import com.draronex.cyvifen.base.extensions.hideKeyboard
import com.draronex.cyvifen.base.extensions.show
import com.draronex.cyvifen.base.extensions.ImageUtil
import com.draronex.cyvifen.databinding.FragmentGoalBinding
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ClickChooseFromGalleryOnGoalDialog
import com.draronex.cyvifen.presentation.analytics.ClickTakePhotoOnGoalDialog
import com.draronex.cyvifen.presentation.goals.GoalSharedViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GoalFragment : Fragment() {

    private var _binding: FragmentGoalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!

    private val goalSharedViewModel: GoalSharedViewModel by sharedViewModel()

    private val titleTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        // Sends the whole current text on every change, so the view model always holds the latest
        // full title rather than a delta.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            goalSharedViewModel.updateGoalTitle(s.toString())
        }
        override fun afterTextChanged(s: Editable?) = Unit
    }

    private val descriptionTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            goalSharedViewModel.updateGoalDescription(s.toString())
        }
        override fun afterTextChanged(s: Editable?) = Unit
    }

    private val rewardTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            goalSharedViewModel.updateGoalReward(s.toString())
        }
        override fun afterTextChanged(s: Editable?) = Unit
    }

    /**
     * Built on first tap, so the initial date is the goal's end date at that moment. Later taps
     * reuse the same dialog, which keeps the date last picked in it.
     */
    private val datePickerDialog by lazy {
        // The platform picker uses zero-based months, so the callback adds 1 and the initial value
        // subtracts 1; for example, March is passed as 2 and returned as 2, which becomes 3.
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                val date = LocalDate.of(year, month + 1, dayOfMonth)
                goalSharedViewModel.updateGoalEndDate(date)
                setEndDate(date)
            },
            goalSharedViewModel.goal.endDate.year,
            goalSharedViewModel.goal.endDate.monthValue - 1,
            goalSharedViewModel.goal.endDate.dayOfMonth
        ).apply {
            // Past dates cannot be picked
            datePicker.minDate = System.currentTimeMillis() - 1000
        }
    }

    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment is started. A null uri means the user cancelled, and then nothing changes.
     */
    private val getImage = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri == null) return@registerForActivityResult
        binding.addImage.btnAddImage.hide()
        binding.addImage.vgMoreButton.show()
        binding.addImage.ivImage.load(uri) {
            error(R.drawable.ic_image_placeholder)
        }
        goalSharedViewModel.updateGoalImageUri(uri)
    }

    /**
     * TakePicture reports only success or failure, so the target file's Uri must be remembered
     * here to know what was captured.
     */
    private var cameraFileUri: Uri? = null
    private val takePhoto = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success: Boolean ->
        if (success) {
            cameraFileUri?.let { uri ->
                binding.addImage.btnAddImage.hide()
                binding.addImage.vgMoreButton.show()
                binding.addImage.ivImage.load(uri) {
                    error(R.drawable.ic_image_placeholder)
                }
                goalSharedViewModel.updateGoalImageUri(uri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending camera target after recreation, so a photo result delivered to the
        // new instance can still find its file.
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
        _binding = FragmentGoalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart, after the view's saved text has been restored, so restored text is
        // not pushed back as an edit. Removing them in onStop keeps each watcher attached at most
        // once.
        binding.etTitle.addTextChangedListener(titleTextWatcher)
        binding.etDescription.addTextChangedListener(descriptionTextWatcher)
        binding.etReward.addTextChangedListener(rewardTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.etTitle.removeTextChangedListener(titleTextWatcher)
        binding.etDescription.removeTextChangedListener(descriptionTextWatcher)
        binding.etReward.removeTextChangedListener(rewardTextWatcher)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.hideKeyboard()
        // Cleared so the destroyed view hierarchy is not held while the fragment sits on the back
        // stack.
        _binding = null
    }

    private fun setupViews() {
        // Brings back the image preview from the view model when the view is recreated, for
        // example on return from the back stack.
        if (goalSharedViewModel.goal.imageUri != null) {
            binding.addImage.btnAddImage.hide()
            binding.addImage.vgMoreButton.show()
            binding.addImage.ivImage.load(goalSharedViewModel.goal.imageUri) {
                error(R.drawable.ic_image_placeholder)
            }
        }
        binding.addImage.btnAddImage.setOnClickListener { showAddImageDialog() }
        binding.addImage.vgMoreButton.setOnClickListener { showAddImageDialog() }

        setEndDate(goalSharedViewModel.goal.endDate)
        binding.vgEndDate.setOnClickListener { datePickerDialog.show() }

        // Completing, resuming and deleting are not offered on this screen.
        binding.btnComplete.hide()
        binding.btnResume.hide()
        binding.btnDelete.hide()
    }

    private fun setEndDate(date: LocalDate) {
        // Shows a two-digit day, a two-digit month and a four-digit year separated by dots.
        binding.tvEndDate.text = date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
    }

    private fun showAddImageDialog() {
        // Item index 0 starts the camera and any other index opens the gallery, so the order of
        // the string array must match this check.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.goal_dialog_title_add_image)
            .setItems(R.array.goal_dialog_variants_add_image) { _, which ->
                if (which == 0) {
                    Analytics.sendEvent(ClickTakePhotoOnGoalDialog())
                    val uri = ImageUtil.getUriForCameraFromCacheDir(requireContext())
                    // Stored before launching, so both the result callback and onSaveInstanceState
                    // see the Uri the camera writes to.
                    cameraFileUri = uri
                    takePhoto.launch(uri)
                } else {
                    Analytics.sendEvent(ClickChooseFromGalleryOnGoalDialog())
                    // The MIME filter limits the picker to images of any subtype.
                    getImage.launch("image/*")
                }
            }.create().show()
    }
}
