/*
 * Runs the create-category screen. x inflates a GoalsFragmentBinding and keeps it in binding. H
 * then titles the toolbar with R.string.create, shows the back button, raises the keyboard on the
 * category field, wires the action button and subscribes to the view model's state and events. z
 * hides the keyboard and drops binding. H reads binding, so x must have run first and z must not
 * have run since.
 */
package com.draronex.cyvifen.presentation.categories.create;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import base.BaseFragment;

import clicks.ClickHandler;

import com.draronex.cyvifen.R;

import common.FragmentSupplier;
import common.OptionsMenuHandler;
import common.ViewModelLoader;

import createcategory.CreateCategoryObserver;
import createcategory.CreateCategoryViewModel;

import databinding.GoalsFragmentBinding;

import events.EventObserver;

import lazy.LazyValue;

import lazyinit.LazyInit;

import observers.ObserverAdapter;

import util.Utils;

public final class CreateCategoryFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public GoalsFragmentBinding binding;

    /**
     * Read through getValue. Its ViewModelLoader gets this fragment, FragmentSupplier variant 2
     * and no extras supplier.
     */
    public final LazyValue viewModel = LazyInit.create(
            3,
            new ViewModelLoader(
                    this,
                    new FragmentSupplier(2, this),
                    null,
                    2));

    public final LazyValue parentViewModel = LazyInit.create(
            3,
            new ViewModelLoader(
                    this,
                    new FragmentSupplier(1, this),
                    null,
                    1));

    public CreateCategoryFragment() {
        super();
    }

    @Override
    public final void H(View view) {
        Utils.checkParameterNotNull("view", view);

        setupToolbar();
        String string = n(R.string.create);
        Utils.checkExpressionNotNull("getString(R.string.create)", string);
        setToolbarTitle(string);

        showBackButton();

        L().k(new OptionsMenuHandler(this, 1), o());

        GoalsFragmentBinding v = this.binding;
        // Fails at once if binding was never set by x or was already cleared by z, before any view
        // is touched.
        Utils.checkNotNull(v);

        EditText editText = (EditText) v.secondaryView;
        Utils.checkExpressionNotNull("binding.etCategory", editText);
        // The category field gets the soft keyboard as soon as the screen is set up.
        Utils.showKeyboard(editText);

        GoalsFragmentBinding goalsFragmentBinding = this.binding;
        Utils.checkNotNull(goalsFragmentBinding);

        ((Button) goalsFragmentBinding.actionButton).setOnClickListener(new ClickHandler(4, this));

        // State goes through ObserverAdapter with CreateCategoryObserver variant 0, while events
        // go through EventObserver with variant 1.
        LazyValue viewModelLazy = this.viewModel;
        ((CreateCategoryViewModel) viewModelLazy.getValue()).state.d(o(), new ObserverAdapter(2, new CreateCategoryObserver(this, 0)));

        ((CreateCategoryViewModel) viewModelLazy.getValue()).events.d(o(), new EventObserver(new CreateCategoryObserver(this, 1)));
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        Utils.checkParameterNotNull("inflater", inflater);

        GoalsFragmentBinding inflate = GoalsFragmentBinding.inflate(inflater, container);
        this.binding = inflate;
        LinearLayout linearLayout = inflate.getRoot();
        Utils.checkExpressionNotNull("binding.root", linearLayout);
        return linearLayout;
    }

    @Override
    public final void z() {
        D = true;

        // The keyboard is hidden only when i() returns a non-null activity. binding is cleared
        // afterwards, so later reads see null until x runs again.
        androidx.fragment.app.f0_2 activity = this.i();
        if (activity != null) {
            Utils.hideKeyboard(activity);
        }

        this.binding = null;
    }
}
