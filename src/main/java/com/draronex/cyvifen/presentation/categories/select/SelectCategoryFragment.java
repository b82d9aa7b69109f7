/*
 * Runs a category picker whose arguments are typed as SelectCategoryArgs. x inflates
 * fragment_category_select into a ListFragmentBinding after checking for a progress bar and a
 * RecyclerView. H puts a CompletedGoalsAdapter on the list, routes row clicks to
 * CategoryClickHandler variant 1, then subscribes to the selection view model's items, loading
 * state and events. z clears binding.
 */
package com.draronex.cyvifen.presentation.categories.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import categorylist.CategoryClickHandler;

import com.draronex.cyvifen.R;

import common.CompletedGoalsAdapter;
import common.FragmentSupplier;
import common.ItemClickHandler;
import common.OptionsMenuHandler;
import common.ViewModelLoader;

import events.EventObserver;

import extras.ExtrasSupplier;

import lazy.LazyValue;

import lazyinit.LazyInit;

import listbinding.ListFragmentBinding;

import navargs.ArgumentsLazy;

import observers.ObserverAdapter;

import reflection.Reflect;

import selectcategory.SelectCategoryArgs;
import selectcategory.SelectCategoryObserver;
import selectcategory.SelectCategoryViewModel;

import util.Utils;

import views.ViewFinder;

public final class SelectCategoryFragment extends BaseFragment {
    public static final int DEFAULT_FLAG = 0;
    public ListFragmentBinding binding;
    public CompletedGoalsAdapter adapter;

    public final ArgumentsLazy args = new ArgumentsLazy(
            Reflect.classOf(SelectCategoryArgs.class),
            new FragmentSupplier(9, this));

    /**
     * This is the only loader across these screens given an ExtrasSupplier in place of null.
     */
    public final LazyValue selectionViewModel = LazyInit.create(
            3,
            new ViewModelLoader(
                    this,
                    new FragmentSupplier(11, this),
                    new ExtrasSupplier(11, this),
                    9));

    public final LazyValue parentViewModel = LazyInit.create(
            3,
            new ViewModelLoader(
                    this,
                    new FragmentSupplier(10, this),
                    null,
                    8));

    public SelectCategoryFragment() {
        super();
    }

    @Override
    public final void H(View view) {
        Utils.checkParameterNotNull("view", view);

        setupToolbar();
        String string = n(R.string.select_category_title);
        Utils.checkExpressionNotNull("getString(R.string.select_category_title)", string);
        setToolbarTitle(string);

        showBackButton();
        L().k(new OptionsMenuHandler(this, 4), o());

        // Row clicks on this list reach CategoryClickHandler variant 1, registered on the
        // adapter's listeners, unlike variant 0 on the full categories list.
        CompletedGoalsAdapter adapter = new CompletedGoalsAdapter(1);
        this.adapter = adapter;


        ItemClickHandler clickHandler = new ItemClickHandler(
                this.M(),
                new CategoryClickHandler(this, 1));

        adapter.listeners.add(clickHandler);

        // binding comes from x, which must have run before H. The list here is the RecyclerView
        // found in x.
        binding.recyclerView.setAdapter(this.adapter);

        // Items and loading use ObserverAdapter variant 5 with SelectCategoryObserver variants 0
        // and 1. Events use EventObserver with variant 2.
        LazyValue viewModelLazy = this.selectionViewModel;

        ((SelectCategoryViewModel) viewModelLazy.getValue()).items.d(
                o(), new ObserverAdapter(5, new SelectCategoryObserver(this, 0)));

        ((SelectCategoryViewModel) viewModelLazy.getValue()).loading.d(
                o(), new ObserverAdapter(5, new SelectCategoryObserver(this, 1)));

        ((SelectCategoryViewModel) viewModelLazy.getValue()).events.d(
                o(), new EventObserver(new SelectCategoryObserver(this, 2)));
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        Utils.checkParameterNotNull("inflater", inflater);

        View view = inflater.inflate(R.layout.fragment_category_select, container, false);
        // id tracks the view being sought, as on the categories list. If the progress bar is found
        // but the RecyclerView is not, the exception names R.id.rvItems.
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChild(view, id);
        if (progressBar != null) {
            id = R.id.rvItems;
            RecyclerView rvItems = (RecyclerView) ViewFinder.findChild(view, id);
            if (rvItems != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                // The progress bar must exist to reach this branch, but only the root and the
                // RecyclerView go into the binding.
                ListFragmentBinding listBinding = new ListFragmentBinding(linearLayout, rvItems, 1);
                this.binding = listBinding;
                Utils.checkExpressionNotNull("binding.root", linearLayout);
                return linearLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void z() {
        // binding is cleared here, while adapter stays set and no keyboard is hidden.
        D = true;
        this.binding = null;
    }
}
