/*
 * Runs the edit-category screen for the category carried in EditCategoryArgs. x inflates a
 * GoalsFragmentBinding. H titles the toolbar, fills the name field from the args, then either
 * locks the form or wires the action button depending on the category id. It ends by subscribing
 * to the view model's state and result. z hides the keyboard and clears binding.
 */
package com.draronex.cyvifen.presentation.categories.edit;

import android.text.InputType;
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

import databinding.GoalsFragmentBinding;

import editcategory.EditCategoryArgs;
import editcategory.EditCategoryObserver;
import editcategory.EditCategoryViewModel;

import lazy.LazyValue;

import lazyinit.LazyInit;

import navargs.ArgumentsLazy;

import observers.ObserverAdapter;

import reflection.Reflect;

import util.Utils;

public final class EditCategoryFragment extends BaseFragment {
    public static final int INITIAL_STATE = 0;
    public GoalsFragmentBinding binding;

    /**
     * Holds the arguments typed as EditCategoryArgs, which getArgs casts out of its value.
     */
    public final ArgumentsLazy args = new ArgumentsLazy(
            Reflect.classOf(EditCategoryArgs.class),
            new FragmentSupplier(3, this));

    public final LazyValue viewModel = LazyInit.create(
            3,
            new ViewModelLoader(
                    this,
                    new FragmentSupplier(5, this),
                    null,
                    4));

    public final LazyValue parentViewModel = LazyInit.create(
            3,
            new ViewModelLoader(
                    this,
                    new FragmentSupplier(4, this),
                    null,
                    3));

    public EditCategoryFragment() {
        super();
    }

    /**
     * H calls this twice, once for the category name and once for its id, and each call reads args
     * again.
     */
    public final EditCategoryArgs getArgs() {
        return (EditCategoryArgs) this.args.getValue();
    }

    @Override
    public final void H(View view) {
        Utils.checkParameterNotNull("view", view);

        setupToolbar();
        String string = n(R.string.edit);
        Utils.checkExpressionNotNull("getString(R.string.edit)", string);
        setToolbarTitle(string);

        showBackButton();

        L().k(new OptionsMenuHandler(this, 2), o());

        // Request focus
        GoalsFragmentBinding v = this.binding;
        // The container takes focus here, unlike the create screen, which raises the keyboard on
        // the text field.
        LinearLayout linearLayout = (LinearLayout) v.contentView;
        linearLayout.requestFocus();

        EditText editTextNewGoal = (EditText) this.binding.secondaryView;
        String name = this.getArgs().category.getName();
        // The field is filled with the name before the id check decides whether it stays editable.
        editTextNewGoal.setText(name);

        long id = this.getArgs().category.getId();
        // For example, a category with id 0 gets input type TYPE_NULL, so it shows its name but
        // accepts no typing, and the action button is hidden. Any other id, such as 7, keeps the
        // field editable and puts ClickHandler variant 5 on the button.
        if (id == 0L) {

            EditText etCategory = (EditText) this.binding.secondaryView;
            etCategory.setInputType(InputType.TYPE_NULL);

            Utils.hide((Button) this.binding.actionButton);

        } else {

            ((Button) this.binding.actionButton).setOnClickListener(new ClickHandler(5, this));
        }

        // State and result both use ObserverAdapter variant 3, with EditCategoryObserver variants
        // 0 and 1.
        LazyValue viewModelLazy = this.viewModel;

        ((EditCategoryViewModel) viewModelLazy.getValue()).state.d(
                this.o(), new ObserverAdapter(3, new EditCategoryObserver(
                        this, 0)));

        ((EditCategoryViewModel) viewModelLazy.getValue()).result.d(
                this.o(), new ObserverAdapter(3, new EditCategoryObserver(this, 1)));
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

        // Keyboard hiding is skipped when i() returns null. binding is then nulled, so x must
        // inflate it again before H can read it.
        androidx.fragment.app.f0_2 activity = this.i();
        if (activity != null) {
            Utils.hideKeyboard(activity);
        }

        this.binding = null;
    }
}
