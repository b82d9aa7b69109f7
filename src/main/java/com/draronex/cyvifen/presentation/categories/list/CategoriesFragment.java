/*
 * Shows the list of categories. x inflates fragment_categories and checks for its floating button,
 * progress bar and RecyclerView. H puts a CategoriesAdapter on the list, adds row clicks and swipe
 * handling, wires the button and subscribes to two view models. Items, loading state and events
 * come from CategoriesViewModel, while created, edited and deleted events come from
 * CategoryEventsViewModel. Each subscription routes to a CategoriesObserver variant that is given
 * this fragment.
 */
package com.draronex.cyvifen.presentation.categories.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import categoryevents.CategoryEventsViewModel;

import categorylist.CategoriesAdapter;
import categorylist.CategoriesObserver;
import categorylist.CategoriesViewModel;
import categorylist.CategoryClickHandler;
import categorylist.CategoryTouchCallback;
import categorylist.CategoryTouchListener;

import clicks.ClickHandler;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draronex.cyvifen.R;

import common.FragmentSupplier;
import common.ItemClickHandler;
import common.OptionsMenuHandler;
import common.ViewModelLoader;

import databinding.GoalsFragmentBinding;

import events.EventObserver;

import lazy.LazyValue;

import lazyinit.LazyInit;

import observers.ObserverAdapter;

import touch.TouchHelper;

import util.Utils;

import views.ViewFinder;

public final class CategoriesFragment extends BaseFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Created in H. z clears binding but leaves this field set.
     */
    public CategoriesAdapter adapter;
    public GoalsFragmentBinding binding;

    /**
     * Read through getViewModel, with FragmentSupplier variant 8. categoryViewModel and
     * itemsViewModel use variants 6 and 7.
     */
    public final LazyValue viewModel = LazyInit.create(
            3,
            new ViewModelLoader(
                    this,
                    new FragmentSupplier(8, this),
                    null,
                    7));

    public final LazyValue categoryViewModel = LazyInit.create(
            3,
            new ViewModelLoader(
                    this,
                    new FragmentSupplier(6, this),
                    null,
                    5));

    public final LazyValue itemsViewModel = LazyInit.create(
            3,
            new ViewModelLoader(
                    this,
                    new FragmentSupplier(7, this),
                    null,
                    6));

    /**
     * Built with the fragment itself, then passed with the adapter into the CategoryTouchCallback
     * that H attaches to the list.
     */
    public final CategoryTouchListener itemCallback = new CategoryTouchListener(this);

    public CategoriesFragment() {
        super();
    }

    @Override
    public final void H(View view) {
        Utils.checkParameterNotNull("view", view);

        setupToolbar();
        String string = n(R.string.categories_title);
        Utils.checkExpressionNotNull("getString(R.string.categories_title)", string);
        setToolbarTitle(string);

        showBackButton();

        L().k(new OptionsMenuHandler(this, 3), o());

        CategoriesAdapter categoriesAdapter = new CategoriesAdapter(0);
        this.adapter = categoriesAdapter;
        // Row clicks reach CategoryClickHandler variant 0 through an ItemClickHandler registered
        // on the adapter's listeners.
        ItemClickHandler itemTouchCallback = new ItemClickHandler(
                M(),
                new CategoryClickHandler(this, 0));
        categoriesAdapter.listeners.add(itemTouchCallback);

        GoalsFragmentBinding goalsFragmentBinding = this.binding;
        RecyclerView rvItems = (RecyclerView) goalsFragmentBinding.contentView;

        CategoriesAdapter listAdapter = this.adapter;
        // The field was assigned a few lines above, so this check passes here. A null adapter
        // would be reported by name through throwUninitialized.
        if (listAdapter == null) {
            Utils.throwUninitialized("adapter");
            throw null;
        }
        rvItems.setAdapter(listAdapter);

        CategoriesAdapter touchAdapter = this.adapter;
        if (touchAdapter == null) {
            Utils.throwUninitialized("adapter");
            throw null;
        }

        CategoryTouchListener touchListener = this.itemCallback;
        // The swipe callback gets both the adapter and itemCallback. The TouchHelper built from it
        // attaches to the same RecyclerView that holds the adapter.
        CategoryTouchCallback swipeToDeleteCallback = new CategoryTouchCallback(touchAdapter, touchListener);
        TouchHelper itemTouchHelper = new TouchHelper(swipeToDeleteCallback);

        GoalsFragmentBinding binding = this.binding;
        RecyclerView rvItems2 = (RecyclerView) binding.contentView;
        itemTouchHelper.attach(rvItems2);

        GoalsFragmentBinding goalsFragmentBinding2 = this.binding;

        ((FloatingActionButton) goalsFragmentBinding2.actionButton).setOnClickListener(new ClickHandler(6, this));

        // Three subscriptions on CategoriesViewModel: items and loading go through
        // ObserverAdapter, events through EventObserver, with CategoriesObserver variants 3, 4 and
        // 5.
        getViewModel().items.d(o(), new ObserverAdapter(4, new CategoriesObserver(this, 3)));
        getViewModel().loading.d(o(), new ObserverAdapter(4, new CategoriesObserver(this, 4)));
        getViewModel().events.d(o(), new EventObserver(new CategoriesObserver(this, 5)));


        // Created, edited and deleted events arrive through EventObserver, using
        // CategoriesObserver variants 0, 1 and 2.
        LazyValue categoryEventsLazy = this.categoryViewModel;
        ((CategoryEventsViewModel) categoryEventsLazy.getValue()).created.d(
                o(), new EventObserver(
                        new CategoriesObserver(this, 0)));

        ((CategoryEventsViewModel) categoryEventsLazy.getValue()).edited.d(
                o(), new EventObserver(
                        new CategoriesObserver(this, 1)));


        ((CategoryEventsViewModel) categoryEventsLazy.getValue()).deleted.d(
                o(), new EventObserver(
                        new CategoriesObserver(this, 2)));
    }

    public final CategoriesViewModel getViewModel() {
        return (CategoriesViewModel) viewModel.getValue();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        Utils.checkParameterNotNull("inflater", inflater);

        // Views are looked up one at a time, and id is updated before each lookup, so the first
        // missing view decides the error. For example, if fab is found but progressBar is not, id
        // holds R.id.progressBar and the exception names that resource.
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        int id = R.id.fab;
        FloatingActionButton btnAdd = (FloatingActionButton) ViewFinder.findChild(view, id);
        if (btnAdd != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChild(view, id);
            if (progressBar != null) {
                id = R.id.rvItems;
                RecyclerView rvItems = (RecyclerView) ViewFinder.findChild(view, id);
                if (rvItems != null) {
                    // Built by hand from the three views found above. H later reads actionButton
                    // as the floating button and contentView as the RecyclerView.
                    GoalsFragmentBinding goalsFragmentBinding = new GoalsFragmentBinding((LinearLayout) view, btnAdd, progressBar, rvItems, 21);
                    this.binding = goalsFragmentBinding;
                    LinearLayout linearLayout = goalsFragmentBinding.getRoot();
                    Utils.checkExpressionNotNull("binding.root", linearLayout);
                    return linearLayout;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void z() {
        // Unlike the create and edit screens, no keyboard is hidden here. binding is cleared and
        // adapter stays set.
        D = true;
        this.binding = null;
    }
}
