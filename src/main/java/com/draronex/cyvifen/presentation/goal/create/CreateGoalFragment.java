/*
 * Drives a form for creating a goal. The constructor prepares three lazily built view models, a
 * synchronized lazy launcher, and a gallery launcher obtained from K with an ImageResultContract.
 * x looks up eleven child views and wraps them in a FragmentCreateGoalBinding. H restores a chosen
 * image, shows the end date, attaches four click listeners and routes view model state to
 * CreateGoalStateHandler instances. z hides the keyboard when i() returns an owner and then drops
 * the binding, so every read of binding has to happen between x and z.
 */
package com.draronex.cyvifen.presentation.goal.create;

import android.net.Uri;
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

import base.BaseFragment;

import callbacks.FragmentCallback;

import com.google.android.material.imageview.ShapeableImageView;
import com.draronex.cyvifen.R;

import contracts.ImageResultContract;

import createbinding.FragmentCreateGoalBinding;

import events.EventObserver;

import goalcreate.CollectCreateGoalBlock;
import goalcreate.CreateGoalClickListener;
import goalcreate.CreateGoalStateHandler;
import goalcreate.CreateGoalViewModel;

import imageloading.ImageLoaders;

import images.ImageRequestExecutor;

import initializers.FragmentInitializer;

import j$.time.LocalDate;
import j$.time.format.DateTimeFormatter;
import j$.time.format.FormatStyle;

import lazies.LazyFactory;

import lazy.LazyValue;
import lazy.SynchronizedLazyValue;

import observers.FunctionObserver;

import requests.ImageRequestBuilder;

import ui.FragmentFunction;
import ui.FragmentMenuProvider;
import ui.ViewModelInitializer;

import util.Extensions;

import views.ViewLookup;

public final class CreateGoalFragment extends BaseFragment {
    public static final int $stable = 0;

    /**
     * Assigned in x and cleared in z; H reads ivImage, tvEndDate and four clickable views from it.
     */
    public FragmentCreateGoalBinding binding;

    /**
     * Mode 3 with initializer tag 17; the view model is built on the first getViewModel call.
     */
    public final LazyValue viewModelLazy;

    public final LazyValue secondaryViewModelLazy;

    public final LazyValue tertiaryViewModelLazy;

    /**
     * Built from FragmentInitializer tag 12; its initializer runs on the first getValue call, not
     * in the constructor.
     */
    public final SynchronizedLazyValue imagePickerLauncher;
    /**
     * Set once in the constructor from K(callback, contract), before any view exists.
     */
    public final e_2 galleryLauncher;

    public CreateGoalFragment() {
        super();

        FragmentFunction producer = new FragmentFunction(20, this);

        this.viewModelLazy =
                LazyFactory.create(3, new ViewModelInitializer(this, producer, null, 17));

        FragmentFunction producer2 = new FragmentFunction(18, this);

        this.secondaryViewModelLazy =
                LazyFactory.create(3, new ViewModelInitializer(this, producer2, null, 15));

        FragmentFunction producer3 = new FragmentFunction(19, this);

        this.tertiaryViewModelLazy =
                LazyFactory.create(3, new ViewModelInitializer(this, producer3, null, 16));

        FragmentInitializer initializeImagePickerLauncher = new FragmentInitializer(12, this);

        this.imagePickerLauncher = new SynchronizedLazyValue(initializeImagePickerLauncher);

        // ImageResultContract(0) and FragmentCallback tag 22 are the two inputs K receives to
        // produce galleryLauncher.
        ImageResultContract contract = new ImageResultContract(0);
        FragmentCallback callback = new FragmentCallback(22, this);
        this.galleryLauncher = this.K(callback, contract);
    }

    @Override
    public final void H(View view) {
        setupToolbar();

        String title = getString(R.string.create);
        setToolbarTitle(title);

        showBackButton();

        L().k(new FragmentMenuProvider(this, 7), o());

        // A load is queued only when the view model already holds a URI; with null, the image view
        // is left as inflated.
        if (getViewModel().imageUri != null) {
            ShapeableImageView image = (ShapeableImageView) binding.ivImage;
            Uri imageUri = getViewModel().imageUri;
            ImageRequestExecutor imageLoader = ImageLoaders.imageLoader(image.getContext());
            // The request is built from the image's own context, given the URI as data and the
            // image as target, and its options are applied before build and enqueue.
            ImageRequestBuilder request = new ImageRequestBuilder(image.getContext());
            request.data = imageUri;
            request.target(image);
            request.applyOptions();
            imageLoader.enqueue(request.build());
        }

        ((FrameLayout) binding.vgAddImage).setOnClickListener(
                new CreateGoalClickListener(
                        this, 0));

        // endDate is formatted without a null check, so the view model must supply a date here or
        // this throws NullPointerException.
        LocalDate date = getViewModel().endDate;
        TextView endDate = (TextView) binding.tvEndDate;
        // The MEDIUM localized style follows the device locale; for example, English locales get
        // an abbreviated month name rather than a numeric form.
        endDate.setText(date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)));

        ((FrameLayout) binding.vgEndDate).setOnClickListener(
                new CreateGoalClickListener(
                        this, 1));
        ((FrameLayout) binding.vgCategory).setOnClickListener(
                new CreateGoalClickListener(
                        this, 2));
        ((Button) binding.btnSave).setOnClickListener(
                new CreateGoalClickListener(
                        this, 3));

        // The click listeners above differ only by index: 0 is add image, 1 end date, 2 category
        // and 3 save. Likewise, the handler indices 0 to 3 here pair with category, isLoading,
        // isSaved and event.
        getViewModel().category.d(o(), new FunctionObserver(8, new CreateGoalStateHandler(this, 0)));
        getViewModel().isLoading.d(o(), new FunctionObserver(8, new CreateGoalStateHandler(this, 1)));

        getViewModel().isSaved.d(o(), new FunctionObserver(8, new CreateGoalStateHandler(this, 2)));
        getViewModel().event.d(o(), new EventObserver(new CreateGoalStateHandler(this, 3)));

        // The collector runs in the view's lifecycle scope alongside the observers above.
        Extensions.getLifecycleScope(o()).j(new CollectCreateGoalBlock(this, null));
    }

    public final CreateGoalViewModel getViewModel() {
        return (CreateGoalViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_goal_create, container, false);

        // Eleven views are looked up in a fixed order, and n always holds the current id. A
        // missing tvCategory stops the chain, and the exception names tvCategory even if later
        // views are also missing.
        int n = R.id.btnSave;
        Button button = (Button) ViewLookup.findChildViewById(inflate, n);

        if (button != null) {
            n = R.id.etDescription;

            EditText etDescription = (EditText) ViewLookup.findChildViewById(inflate, n);

            if (etDescription != null) {
                n = R.id.etName;

                EditText etName = (EditText) ViewLookup.findChildViewById(inflate, n);

                if (etName != null) {
                    n = R.id.etReward;

                    EditText etReward = (EditText) ViewLookup.findChildViewById(inflate, n);

                    if (etReward != null) {
                        n = R.id.ivImage;
                        ShapeableImageView ivImage =
                                (ShapeableImageView) ViewLookup.findChildViewById(inflate, n);

                        if (ivImage != null) {
                            n = R.id.progressBar;
                            ProgressBar progressBar =
                                    (ProgressBar) ViewLookup.findChildViewById(inflate, n);

                            if (progressBar != null) {
                                n = R.id.tvCategory;
                                TextView tvCategory =
                                        (TextView) ViewLookup.findChildViewById(inflate, n);

                                if (tvCategory != null) {
                                    n = R.id.tvEndDate;
                                    TextView tvEndDate =
                                            (TextView) ViewLookup.findChildViewById(inflate, n);

                                    if (tvEndDate != null) {
                                        n = R.id.vgAddImage;
                                        FrameLayout vgAddImage =
                                                (FrameLayout) ViewLookup.findChildViewById(inflate, n);

                                        if (vgAddImage != null) {
                                            n = R.id.vgCategory;
                                            FrameLayout vgCategory =
                                                    (FrameLayout) ViewLookup.findChildViewById(inflate, n);

                                            if (vgCategory != null) {
                                                n = R.id.vgEndDate;
                                                FrameLayout vgEndDate =
                                                        (FrameLayout) ViewLookup.findChildViewById(inflate, n);

                                                if (vgEndDate != null) {

                                                    // Arguments are positional, so their order must
                                                    // match the binding's constructor. The inflated root
                                                    // must be a LinearLayout, or the cast throws.
                                                    binding = new FragmentCreateGoalBinding(
                                                                    (LinearLayout) inflate,
                                                                    button,
                                                                    etDescription,
                                                                    etName,
                                                                    etReward,
                                                                    ivImage,
                                                                    progressBar,
                                                                    tvCategory,
                                                                    tvEndDate,
                                                                    vgAddImage,
                                                                    vgCategory,
                                                                    vgEndDate);

                                                    LinearLayout root = (LinearLayout) binding.root;

                                                    return root;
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

        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        inflate.getResources().getResourceName(n)));
    }

    @Override
    public final void z() {
        D = true;

        // hideKeyboard runs only when i() returns non-null; a null result skips it, and the
        // binding is still cleared.
        androidx.fragment.app.f0_2 owner = this.i();

        if (owner != null) {
            Extensions.hideKeyboard(owner);
        }

        // This happens after the keyboard step; from here on, any read of binding in this class
        // throws NullPointerException.
        binding = null;
    }
}
