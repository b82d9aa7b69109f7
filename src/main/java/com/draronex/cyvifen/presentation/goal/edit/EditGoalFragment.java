/*
 * Lets the user edit an existing goal: it builds the edit form, fills it from the goal passed in
 * the navigation arguments, and shows the goal's image. w copies the goal's end date into the view
 * model before the view exists. x inflates and binds the views, and H fills them, attaches four
 * click listeners and subscribes to the view model's category, date, progress and event streams. z
 * drops the binding again. The view model's endDate and imageUri are read here in preference to
 * the arguments, so values stored there win over the goal's own.
 */
package com.draronex.cyvifen.presentation.goal.edit;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.e_2;

import adapter.ObserverAdapter;

import b2.g_2;

import base.BaseFragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.draronex.cyvifen.R;

import common.FragmentMenuProvider;
import common.FragmentProducer;
import common.ViewModelInitializer;

import databinding.FragmentGoalEditBinding;

import event.EventObserver;

import goaledit.EditGoalClickListener;
import goaledit.EditGoalCollector;
import goaledit.EditGoalFragmentArgs;
import goaledit.EditGoalObserver;
import goaledit.EditGoalSupplier;
import goaledit.EditGoalViewModel;

import hb.r_2;

import j$.time.format.DateTimeFormatter;
import j$.time.format.FormatStyle;

import java.io.File;

import l3.j_2;

import ob.h_2;

import result.ActivityResultHandler;

import va.c_2;
import va.i_2;

import w2.m_2;

/**
 * Every member except binding is created once in the constructor; binding exists only from a
 * successful x until z.
 */
public final class EditGoalFragment extends BaseFragment {

    /**
     * Null until x returns and again after z; H dereferences it with no null check, so H must run
     * only after x has succeeded.
     */
    public FragmentGoalEditBinding binding;

    /**
     * Read through getNavArgs; the goal it carries supplies the initial title, description,
     * reward, end date and image.
     */
    public final g_2 navArgs = new g_2(r_2.a(EditGoalFragmentArgs.class),
            new FragmentProducer(21, this));

    /**
     * Three holders built the same way in the constructor; this class reads only viewModel,
     * through getViewModel.
     */
    public final c_2 viewModel;
    public final c_2 sharedViewModel;
    public final c_2 goalViewModel;

    public final i_2 permissionLauncher;

    public final e_2 imagePickerLauncher;

    public static final int DEFAULT_INDEX = 0;

    public EditGoalFragment() {

        i_2 permissionLauncher = new i_2(
                new EditGoalSupplier(this, 0)
        );

        FragmentProducer editGoalNavGraph = new FragmentProducer(24, this);
        // Only this initializer gets a non-null third argument, an EditGoalSupplier with selector
        // 1; the other two pass null there.
        this.viewModel = na.a_2.W(3, new ViewModelInitializer(this, editGoalNavGraph,
                new EditGoalSupplier(this, 1), 20));
        this.sharedViewModel = na.a_2.W(3, new ViewModelInitializer(this,
                new FragmentProducer(22, this), null, 18));
        this.goalViewModel = na.a_2.W(3, new ViewModelInitializer(this,
                new FragmentProducer(23, this), null, 19));

        this.permissionLauncher = permissionLauncher;

        this.imagePickerLauncher = K(
                new ActivityResultHandler(23, this),
                new c.b_2(0));
    }

    /**
     * The cast is unchecked at compile time, so a holder yielding any other type fails here with
     * ClassCastException.
     */
    public final EditGoalViewModel getViewModel() {
        return (EditGoalViewModel) viewModel.getValue();
    }

    public final EditGoalFragmentArgs getNavArgs() {
        return (EditGoalFragmentArgs) navArgs.getValue();
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        // H formats getViewModel().endDate without a null check, so this copy from the goal must
        // happen before H runs.
        getViewModel().endDate = getNavArgs().goal.getEndDate();
    }

    /**
     * Inflates without attaching to container, then looks up each required child in turn; the
     * nesting stops at the first missing view.
     */
    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        wa.i_2.h("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_goal_edit, container, false);
        // Tracks the id being looked up so a missing view can be reported
        int i = R.id.btnSave;
        Button btnSave = (Button) p4.h_2.n(view, R.id.btnSave);
        if (btnSave != null) {
            i = R.id.etDescription;
            EditText etDescription = (EditText) p4.h_2.n(view, R.id.etDescription);
            if (etDescription != null) {
                i = R.id.etReward;
                EditText etReward = (EditText) p4.h_2.n(view, R.id.etReward);
                if (etReward != null) {
                    i = R.id.etTitle;
                    EditText etTitle = (EditText) p4.h_2.n(view, R.id.etTitle);
                    if (etTitle != null) {
                        i = R.id.ivImage;
                        ShapeableImageView ivImage = (ShapeableImageView) p4.h_2.n(view, R.id.ivImage);
                        if (ivImage != null) {
                            i = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) p4.h_2.n(view, R.id.progressBar);
                            if (progressBar != null) {
                                i = R.id.tvCategory;
                                TextView tvCategory = (TextView) p4.h_2.n(view, R.id.tvCategory);
                                if (tvCategory != null) {
                                    i = R.id.tvEndDate;
                                    TextView tvEndDate = (TextView) p4.h_2.n(view, R.id.tvEndDate);
                                    if (tvEndDate != null) {
                                        i = R.id.vgAddImage;
                                        FrameLayout vgAddImage = (FrameLayout) p4.h_2.n(view, R.id.vgAddImage);
                                        if (vgAddImage != null) {
                                            i = R.id.vgCategory;
                                            FrameLayout vgCategory = (FrameLayout) p4.h_2.n(view, R.id.vgCategory);
                                            if (vgCategory != null) {
                                                i = R.id.vgEndDate;
                                                FrameLayout vgEndDate = (FrameLayout) p4.h_2.n(view, R.id.vgEndDate);
                                                if (vgEndDate != null) {
                                                    // The inflated root is itself the LinearLayout, and
                                                    // it is passed twice, as the first and as the last
                                                    // argument of the binding.
                                                    LinearLayout linearLayout = (LinearLayout) view;
                                                    binding = new FragmentGoalEditBinding(linearLayout,
                                                            btnSave,
                                                            etDescription,
                                                            etReward,
                                                            etTitle,
                                                            ivImage,
                                                            tvCategory,
                                                            tvEndDate,
                                                            vgAddImage,
                                                            vgCategory,
                                                            vgEndDate,
                                                            linearLayout
                                                    );
                                                    wa.i_2.g("binding.root", linearLayout);

                                                    return linearLayout;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that id, so a missing etReward,
        // for example, gives a message ending in a resource name of the form package:id/etReward.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void H(View view) {
        wa.i_2.h("view", view);

        setupToolbar();
        setToolbarTitle(n(R.string.edit));
        showBackButton();

        // The menu provider is tied to o(), the same owner every observer below is registered
        // with.
        L().k(new FragmentMenuProvider(this, 8), o());

        binding.vgRoot.requestFocus();

        // Prefer a newly picked image, then the goal's image uri, then its saved file
        if (getViewModel().imageUri != null) {
            // Each branch repeats the same request steps; only the value assigned to request.c
            // differs, and imageLoader.b receives request.a() at the end.
            ShapeableImageView ivThumbnail = binding.ivImage;
            wa.i_2.g("binding.ivImage", ivThumbnail);

            m_2 imageLoader = j_2.v(ivThumbnail.getContext());
            f3.g_2 request = new f3.g_2(ivThumbnail.getContext());
            request.c = getViewModel().imageUri;
            request.c(ivThumbnail);
            request.b();

            imageLoader.b(request.a());
        } else
            if (getNavArgs().goal.getImageUri() != null) {
                ShapeableImageView ivThumbnail = binding.ivImage;
                wa.i_2.g("binding.ivImage", ivThumbnail);

                m_2 imageLoader = j_2.v(ivThumbnail.getContext());
                f3.g_2 request = new f3.g_2(ivThumbnail.getContext());
                request.c = getNavArgs().goal.getImageUri();
                request.c(ivThumbnail);
                request.b();

                imageLoader.b(request.a());
            } else if (!h_2.E1(getNavArgs().goal.getImageName())) {
                String imageName = getNavArgs().goal.getImageName();

                wa.i_2.h("imageName", imageName);

                // Resolves the name inside the app-specific external pictures directory, so a name
                // g.jpg becomes a file: uri ending in Pictures/g.jpg.
                Uri imageUri = Uri.fromFile(new File(M()
                        .getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageName));

                ShapeableImageView ivThumbnail = binding.ivImage;
                wa.i_2.g("binding.ivImage", ivThumbnail);

                m_2 imageLoader = j_2.v(ivThumbnail.getContext());
                f3.g_2 request = new f3.g_2(ivThumbnail.getContext());
                request.c = imageUri;
                request.c(ivThumbnail);
                request.b();

                imageLoader.b(request.a());
            }

        // All four listeners share one class and differ only in the integer, 0 to 3, so each
        // integer must stay paired with the view it is set on.
        binding.vgAddImage.setOnClickListener(new EditGoalClickListener(this, 0));

        // The three text fields are filled from the arguments' goal, not from the view model, each
        // time H runs.
        binding.etTitle.setText(getNavArgs().goal.getTitle());
        binding.etDescription.setText(getNavArgs().goal.getDescription());
        binding.etReward.setText(getNavArgs().goal.getReward());

        // Unlike the text fields, the date comes from the view model. A value stored there after w
        // ran is therefore shown instead of the goal's own date; MEDIUM gives a locale-dependent
        // form.
        binding.tvEndDate.setText(getViewModel().endDate.format(
                DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        ));

        binding.vgEndDate.setOnClickListener(new EditGoalClickListener(this, 1));
        binding.vgCategory.setOnClickListener(new EditGoalClickListener(this, 2));
        binding.btnSave.setOnClickListener(new EditGoalClickListener(this, 3));

        // All four subscriptions use o() as owner. The three state streams are wrapped in
        // ObserverAdapter, while events goes through EventObserver.
        getViewModel().categoryState.d(o(), new ObserverAdapter(
                9, new EditGoalObserver(this, 0)));

        getViewModel().dateState.d(o(), new ObserverAdapter(
                9, new EditGoalObserver(this, 1)));

        getViewModel().progressState.d(o(), new ObserverAdapter(
                9, new EditGoalObserver(this, 2)));

        getViewModel().events.d(o(), new EventObserver(
                new EditGoalObserver(this, 3)));

        // Started last, after every view, listener and observer above is in place, so binding is
        // already set when it begins.
        wa.i_2.H(this).j(new EditGoalCollector(this, null));
    }

    @Override
    public final void z() {
        D = true;
        androidx.fragment.app.f0_2 activity = i();
        if (activity != null) {
            wa.i_2.M(activity);
        }
        // Cleared after the activity call; any later access to binding finds null.
        binding = null;
    }
}
