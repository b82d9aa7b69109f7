/*
 * Shows and edits one goal held by a view model shared at activity scope. It fills the fields from
 * that goal, pushes each text edit, end date and image choice back into it, and sends complete,
 * resume and delete actions through coroutines. The binding exists only between onCreateView and
 * onDestroyView. The text watchers are attached only between onStart and onStop, so the prefilled
 * text set in onViewCreated is not echoed back. The camera target Uri is kept in saved state so
 * the photo result can still be applied after the fragment is recreated.
 */
package com.draronex.cyvifen.presentation.goals.edit.goal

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
import androidx.lifecycle.lifecycleScope
import coil.load
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.extensions.ImageUtil
import com.draronex.cyvifen.base.extensions.hide
import com.draronex.cyvifen.base.extensions.hideKeyboard
import com.draronex.cyvifen.base.extensions.show
import com.draronex.cyvifen.databinding.FragmentGoalBinding
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ClickChooseFromGalleryOnGoalDialog
import com.draronex.cyvifen.presentation.analytics.ClickTakePhotoOnGoalDialog
import com.draronex.cyvifen.presentation.goals.GoalSharedViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GoalFragment : Fragment() {

    /**
     * The owner is the activity for both the store and the saved-state registry, so every fragment
     * of that activity that asks the same way gets this same instance and goal.
     */
    private val goalSharedViewModel: GoalSharedViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )

    private var _binding: FragmentGoalBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so view access must stay inside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Holds the file the camera is told to write to, because the TakePicture result only reports a
     * Boolean and not where the image went.
     */
    private var cameraFileUri: Uri? = null

    private val titleTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each keystroke sends the whole current text, not just the change.
            goalSharedViewModel.updateGoalTitle(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
            // no-op
        }
    }

    private val descriptionTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            goalSharedViewModel.updateGoalDescription(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
            // no-op
        }
    }

    private val rewardTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            goalSharedViewModel.updateGoalReward(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
            // no-op
        }
    }

    /**
     * Lazy, so requireContext and the goal's end date are read on first show rather than at
     * construction. Later shows reuse the same dialog and keep its own last picked state.
     */
    private val datePickerDialog: DatePickerDialog by lazy {
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                val date = LocalDate.of(year, month + 1, dayOfMonth)
                goalSharedViewModel.updateGoalEndDate(date)
                // Also updates the label directly, because nothing in this class redraws it from
                // the view model.
                setEndDate(date)
            },
            goalSharedViewModel.goal.endDate.year,
            goalSharedViewModel.goal.endDate.monthValue - 1,
            goalSharedViewModel.goal.endDate.dayOfMonth
        ).also { it.datePicker.minDate = System.currentTimeMillis() - 1000 }
    }

    /**
     * Registered as a property initializer, so registration happens before the fragment starts,
     * which the Activity Result API needs. A null Uri means the picker was dismissed, and then
     * nothing changes.
     */
    private val getImage =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri == null) return@registerForActivityResult

            // Hides the add button and shows the more group, so a later tap offers replacing the
            // image.
            binding.addImage.btnAddImage.hide()
            binding.addImage.vgMoreButton.show()
            binding.addImage.ivImage.load(uri) {
                error(R.drawable.ic_image_placeholder)
            }
            goalSharedViewModel.updateGoalImageUri(uri)
        }

    /**
     * True only when the camera saved a picture to the Uri passed at launch. That Uri is read back
     * from cameraFileUri, which may have been restored from saved state.
     */
    private val takePhoto =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isTaken: Boolean ->
            if (isTaken) {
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
        // Null on first creation. After recreation this is the file a pending camera launch was
        // writing to.
        cameraFileUri = savedInstanceState?.getParcelable("camera_file_uri")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // May store null when no photo was ever requested.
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
        // Attached after setupViews has filled the fields, so only user edits reach the view
        // model.
        binding.etTitle.addTextChangedListener(titleTextWatcher)
        binding.etDescription.addTextChangedListener(descriptionTextWatcher)
        binding.etReward.addTextChangedListener(rewardTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        // Detached while stopped, so text set while the fragment is not visible is not pushed
        // back.
        binding.etTitle.removeTextChangedListener(titleTextWatcher)
        binding.etDescription.removeTextChangedListener(descriptionTextWatcher)
        binding.etReward.removeTextChangedListener(rewardTextWatcher)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.hideKeyboard()
        // Clears the binding so no views are kept after they are destroyed.
        _binding = null
    }

    /**
     * A freshly picked imageUri wins over a stored imageName. The name is resolved to a Uri
     * through ImageUtil. With neither, the add button stays visible.
     */
    private fun setupViews() = with(binding) {
        with(goalSharedViewModel) {
            if (goal.imageUri != null) {
                addImage.run {
                    btnAddImage.hide()
                    vgMoreButton.show()
                    ivImage.load(goal.imageUri) { error(R.drawable.ic_image_placeholder) }
                }
            } else if (goal.imageName.isNotBlank()) {
                addImage.run {
                    btnAddImage.hide()
                    vgMoreButton.show()
                    val imageUri = ImageUtil.getUriForImageName(
                        context = requireContext(),
                        imageName = goal.imageName
                    )
                    ivImage.load(imageUri) { error(R.drawable.ic_image_placeholder) }
                }
            }
            addImage.btnAddImage.setOnClickListener {
                showAddImageDialog()
            }
            addImage.vgMoreButton.setOnClickListener {
                showAddImageDialog()
            }

            etTitle.setText(goal.title)
            etDescription.setText(goal.description)
            etReward.setText(goal.reward)

            setEndDate(goal.endDate)

            // A completed goal only offers resume and keeps the end date fixed. An open goal
            // allows editing the date and completing. Delete is offered in both cases.
            if (goal.completed) {
                btnComplete.hide()
                btnResume.setOnClickListener {
                    lifecycleScope.launch { postResumeClick() }
                }
            } else {
                btnResume.hide()
                vgEndDate.setOnClickListener { datePickerDialog.show() }
                btnComplete.setOnClickListener { showCompleteDialog() }
            }
            btnDelete.setOnClickListener { showDeleteConfirmationDialog() }
        }
    }

    private fun setEndDate(date: LocalDate) {
        // Formats as two-digit day, two-digit month and four-digit year, separated by dots.
        binding.tvEndDate.text = date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
    }

    private fun showAddImageDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.goal_dialog_title_add_image)
            .setItems(R.array.goal_dialog_variants_add_image) { _, which ->
                when (which) {
                    // Position 0 of the options array starts the camera, and any other position
                    // opens the gallery.
                    0 -> {
                        Analytics.sendEvent(ClickTakePhotoOnGoalDialog())
                        // Creates a cache-dir file Uri, launches the camera with it and stores it,
                        // so the result callback and saved state can find it.
                        cameraFileUri =
                            ImageUtil.getUriForCameraFromCacheDir(requireContext()).also {
                                takePhoto.launch(it)
                            }
                    }

                    else -> {
                        Analytics.sendEvent(ClickChooseFromGalleryOnGoalDialog())
                        // The MIME filter accepts any image type.
                        getImage.launch("image/*")
                    }
                }
            }
            .create()
            .show()
    }

    private fun showCompleteDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.goal_dialog_title_complete)
            .setItems(R.array.goal_dialog_variants_complete) { _, which ->
                val isSuccessful = which == 0
                lifecycleScope.launch { goalSharedViewModel.postCompleteClick(isSuccessful) }
            }
            .create()
            .show()
    }

    private fun showDeleteConfirmationDialog() {
        // Uses the activity as the dialog context and shows nothing if the fragment is no longer
        // attached.
        activity?.let { context ->
            AlertDialog.Builder(context)
                .setTitle(R.string.goal_dialog_title_confirm)
                .setMessage(R.string.goal_dialog_message_confirm)
                .setPositiveButton(R.string.delete) { _, _ ->
                    lifecycleScope.launch {
                        // Runs in lifecycleScope, so the call is cancelled if the fragment is
                        // destroyed first.
                        goalSharedViewModel.postOnDeleteClick()
                    }
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    // no-op
                }
                .create()
                .show()
        }
    }
}
