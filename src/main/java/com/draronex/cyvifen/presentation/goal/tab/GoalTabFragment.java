/*
 * Displays one goal. x inflates the goal layout and binds its six child views. H fills the image,
 * title, description, reward and end date from getGoal, sets the floating button's click handler
 * and registers an observer on the view model's goalState, and z drops the binding. getGoal
 * prefers the goal held by the shared view model and falls back to the navigation arguments,
 * checking both each time it is called.
 */
package com.draronex.cyvifen.presentation.goal.tab;

import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.n4_2;
import androidx.fragment.app.c0_2;

import adapter.ObserverAdapter;

import b2.g_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.draronex.cyvifen.R;
import com.draronex.cyvifen.domain.goals.Goal;

import common.FragmentProducer;
import common.ViewModelInitializer;

import factory.FactoryProducer;

import goaltab.GoalTabFragmentArgs;
import goaltab.GoalTabViewModel;

import hb.r_2;

import j$.time.format.DateTimeFormatter;
import j$.time.format.FormatStyle;

import java.io.File;

import l3.j_2;

import listener.ClickHandler;

import observer.ObserverFunction;

import p4.h_2;

import sharedgoal.SharedGoalViewModel;

import va.c_2;

import w2.m_2;

import wa.i_2;

public final class GoalTabFragment extends c0_2 {

    /**
     * Set in x and cleared in z; its fields are read by letter in H and cast back to the widget
     * type each one was built from.
     */
    public n4_2 binding;

    public final g_2 navArgs = new g_2(r_2.a(GoalTabFragmentArgs.class),
            new FragmentProducer(25, this));

    public final c_2 sharedViewModel;
    public final c_2 viewModel;

    public static final int DEFAULT_INDEX = 0;

    public GoalTabFragment() {

        FragmentProducer graphOwnerProducer = new FragmentProducer(26, this);
        // Built with a null third argument, unlike viewModel below, which receives a
        // FactoryProducer.
        c_2 parentViewModel = na.a_2.W(3, new ViewModelInitializer(this,
                graphOwnerProducer, null, 21));
        this.sharedViewModel = parentViewModel;

        FactoryProducer factoryProducer = new FactoryProducer(13, this);
        FragmentProducer graphOwnerProducer2 = new FragmentProducer(27, this);
        this.viewModel = na.a_2.W(3,
                new ViewModelInitializer(this, graphOwnerProducer2, factoryProducer, 22));
    }

    // The shared goal once loaded, otherwise the one from the arguments
    public final Goal getGoal() {
        // Read fresh on every call rather than cached, so a goal placed on the shared view model
        // later is returned from then on.
        Goal goal = ((SharedGoalViewModel) sharedViewModel.getValue()).goal;
        if (goal == null) {
            goal = ((GoalTabFragmentArgs) navArgs.getValue()).goal;
        }
        return goal;
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        i_2.h("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_goal, container, false);
        // Tracks the id being looked up so a missing view can be reported
        int i = R.id.fab;
        FloatingActionButton fab = (FloatingActionButton) h_2.n(view, R.id.fab);
        if (fab != null) {
            i = R.id.ivImage;
            ShapeableImageView ivImage = (ShapeableImageView) h_2.n(view, R.id.ivImage);
            if (ivImage != null) {
                i = R.id.tvDescription;
                TextView tvDescription = (TextView) h_2.n(view, R.id.tvDescription);
                if (tvDescription != null) {
                    i = R.id.tvEndDate;
                    TextView tvEndDate = (TextView) h_2.n(view, R.id.tvEndDate);
                    if (tvEndDate != null) {
                        i = R.id.tvReward;
                        TextView tvReward = (TextView) h_2.n(view, R.id.tvReward);
                        if (tvReward != null) {
                            i = R.id.tvTitle;
                            TextView tvTitle = (TextView) h_2.n(view, R.id.tvTitle);
                            if (tvTitle != null) {
                                // The views go in as root, fab, image, description, end date,
                                // reward, title. H reads them back by letter with casts, so a
                                // wrong letter fails only at run time.
                                binding = new n4_2((FrameLayout) view,
                                        fab,
                                        ivImage,
                                        tvDescription,
                                        tvEndDate,
                                        tvReward,
                                        tvTitle,
                                        6);
                                FrameLayout root = binding.i();
                                i_2.g("binding.root", root);

                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i names that view, so a missing tvReward, for
        // example, is reported by its full resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void H(View view) {
        i_2.h("view", view);

        // Fetched once; every field below is filled from this single goal.
        Goal goal = getGoal();

        // getImageName must be non-null here, since length is called on it directly. An empty name
        // skips the image, and unlike the edit screen no uri is consulted, only the stored file.
        if (goal.getImageName().length() > 0) {
            String imageName = goal.getImageName();
            i_2.h("imageName", imageName);

            // Same location the edit screen reads stored images from: the named file inside the
            // app-specific external pictures directory.
            Uri imageUri = Uri.fromFile(new File(M()
                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageName));

            ShapeableImageView imageView = ((ShapeableImageView) binding.e);
            i_2.g("binding.ivImage", imageView);

            m_2 imageLoader = j_2.v(imageView.getContext());
            f3.g_2 request = new f3.g_2(imageView.getContext());
            request.c = imageUri;
            request.c(imageView);
            request.b();

            imageLoader.b(request.a());
        }

        ((TextView) binding.h).setText(goal.getTitle());
        ((TextView) binding.d).setText(goal.getDescription());
        ((TextView) binding.g).setText(goal.getReward());
        ((TextView) binding.f).setText(goal.getEndDate().format(
                DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        ));

        ((FloatingActionButton) binding.c)
                .setOnClickListener(new ClickHandler(7, this));

        ((GoalTabViewModel) viewModel.getValue())
                .goalState.d(o(),
                new ObserverAdapter(10, new ObserverFunction(11, this))
        );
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
