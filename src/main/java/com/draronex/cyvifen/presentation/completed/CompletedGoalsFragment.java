/*
 * Displays completed goals in a list. x inflates the layout, requires a progress bar, a recycler
 * view and a text view, and wraps them in a GoalsFragmentBinding. H then sets up the toolbar,
 * builds a CompletedGoalsAdapter with a click delegate, attaches it, and connects view model state
 * and events to CompletedGoalsStateHandler instances. Two view models are held lazily, and only
 * the first is reached through getViewModel. z drops the binding, so any code that reads it must
 * run between x and z.
 */
package com.draronex.cyvifen.presentation.completed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import com.draronex.cyvifen.R;

import completedgoals.CollectEventsBlock;
import completedgoals.CollectGoalsBlock;
import completedgoals.CollectLoadingBlock;
import completedgoals.CompletedGoalClickListener;
import completedgoals.CompletedGoalsStateHandler;
import completedgoals.CompletedGoalsViewModel;

import events.EventObserver;

import lazies.LazyFactory;

import lazy.LazyValue;

import observers.FunctionObserver;

import sharedbinding.GoalsFragmentBinding;

import ui.CompletedGoalsAdapter;
import ui.FragmentFunction;
import ui.FragmentMenuProvider;
import ui.GoalItemDelegate;
import ui.ViewModelInitializer;

import util.Extensions;

import views.ViewLookup;

public final class CompletedGoalsFragment extends BaseFragment {
    public static final int $stable = 0;

    /**
     * Assigned only in x and set to null in z; H dereferences it without a check, so H depends on
     * x having returned normally.
     */
    public GoalsFragmentBinding binding;

    /**
     * Created with mode 3 and initializer tag 11; nothing is built until getViewModel first calls
     * getValue.
     */
    public final LazyValue viewModelLazy;

    public final LazyValue sharedViewModelLazy;

    public CompletedGoalsAdapter adapter;

    public CompletedGoalsFragment() {
        super();

        FragmentFunction producer = new FragmentFunction(13, this);

        viewModelLazy = LazyFactory.create(3, new ViewModelInitializer(this, producer, null, 11));

        FragmentFunction producer2 = new FragmentFunction(12, this);

        sharedViewModelLazy = LazyFactory.create(3, new ViewModelInitializer(this, producer2, null, 10));
    }

    @Override
    public final void H(View view) {
        setupToolbar();

        String title = getString(R.string.completed_goals_title);

        setToolbarTitle(title);

        showBackButton();

        L().k(new FragmentMenuProvider(this, 5), o());

        this.adapter = new CompletedGoalsAdapter(2);

        GoalItemDelegate callback = new GoalItemDelegate(M(), new CompletedGoalClickListener(this));
        CompletedGoalsAdapter adapter = this.adapter;
        // The click delegate is added to the adapter's delegates before the adapter is handed to
        // the recycler view.
        adapter.delegates.addDelegate(callback);

        ((RecyclerView) binding.primaryView).setAdapter(adapter);

        // Handler indices 0, 1 and 2 pair with goals, isLoading and event in that order; keep that
        // pairing when adding or moving an observer.
        getViewModel().goals.d(o(), new FunctionObserver(6, new CompletedGoalsStateHandler(this, 0)));
        getViewModel().isLoading.d(o(), new FunctionObserver(6, new CompletedGoalsStateHandler(this, 1)));
        getViewModel().event.d(o(), new EventObserver(new CompletedGoalsStateHandler(this, 2)));

        // Three collectors run in the view's lifecycle scope, one each for goals, loading and
        // events.
        Extensions.getLifecycleScope(o()).j(new CollectGoalsBlock(this, null));
        Extensions.getLifecycleScope(o()).j(new CollectLoadingBlock(this, null));
        Extensions.getLifecycleScope(o()).j(new CollectEventsBlock(this, null));
    }

    public final CompletedGoalsViewModel getViewModel() {
        return (CompletedGoalsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false, the inflated root is returned without being attached to
        // container.
        View inflate = inflater.inflate(R.layout.fragment_completed_goals, container, false);

        // n always holds the id being looked up, so if only rvItems is missing the exception names
        // rvItems rather than progressBar.
        int n = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(inflate, n);

        if (progressBar != null) {
            n = R.id.rvItems;
            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(inflate, n);

            if (recyclerView != null) {
                n = R.id.vgEmptyState;
                TextView textView = (TextView) ViewLookup.findChildViewById(inflate, n);

                if (textView != null) {

                    binding = new GoalsFragmentBinding(
                            (LinearLayout) inflate, progressBar, recyclerView, textView, 23);

                    LinearLayout root = binding.getLinearRoot();

                    return root;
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

        // Clearing the reference drops the views held by the binding; any later read of binding in
        // this class would throw NullPointerException.
        binding = null;
    }
}
