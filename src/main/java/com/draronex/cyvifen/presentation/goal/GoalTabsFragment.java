/*
 * Shows one goal across tabbed pages. The constructor prepares lazy args and three lazily built
 * view models. w seeds the shared view model's goal and starts seven collectors. x inflates a
 * progress bar, a tab layout and a pager into a GoalsFragmentBinding. H builds a GoalTabsAdapter
 * for the current goal, wires a TabMediator to the tab layout and pager by hand, and routes view
 * model state to GoalTabsStateHandler instances. getGoal decides which goal is current, preferring
 * the shared view model over the args.
 */
package com.draronex.cyvifen.presentation.goal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import adapterobservers.MediatorDataObserver;

import base.BaseFragment;

import callbacks.FragmentCallback;

import com.google.android.material.tabs.TabLayout;
import com.draronex.cyvifen.R;
import com.draronex.cyvifen.domain.goals.Goal;

import events.EventObserver;

import goaltabs.GoalTabsAdapter;
import goaltabs.GoalTabsArgs;
import goaltabs.GoalTabsStateHandler;
import goaltabs.GoalTabsViewModel;
import goaltabs.ObserveGoalCompletionBlock;
import goaltabs.ObserveGoalDeletionBlock;
import goaltabs.ObserveGoalUpdatesBlock;
import goaltabs.ObserveNoteUpdatesBlock;
import goaltabs.ObserveStepAddedBlock;
import goaltabs.ObserveStepDeletedBlock;
import goaltabs.ObserveStepUpdatedBlock;
import goaltabs.SharedGoalViewModel;

import java.util.ArrayList;
import java.util.List;

import lazies.LazyFactory;

import lazy.LazyValue;

import navigation.ArgsLazyValue;

import observers.FunctionObserver;

import reflection.ClassReferences;

import sharedbinding.GoalsFragmentBinding;

import tabs.PagerTabSelectedListener;
import tabs.TabMediator;
import tabs.TabPageChangeCallback;

import ui.FragmentFunction;
import ui.FragmentMenuProvider;
import ui.ViewModelInitializer;

import util.Extensions;

import views.ViewLookup;

public final class GoalTabsFragment extends BaseFragment {
    public static final int $stable = 0;

    public GoalsFragmentBinding binding;

    /**
     * Read through getValue in w and in getGoal; the args goal is the fallback whenever the shared
     * view model holds none.
     */
    public final ArgsLazyValue args;

    public final LazyValue viewModelLazy;

    public final LazyValue sharedViewModelLazy;

    public final LazyValue goalLazy;

    public GoalTabsAdapter adapter;

    public GoalTabsFragment() {
        super();

        // Bound to the Kotlin class of GoalTabsArgs, with producer tag 14.
        this.args = new ArgsLazyValue(ClassReferences.kotlinClass(GoalTabsArgs.class), new FragmentFunction(14, this));

        FragmentFunction producer = new FragmentFunction(17, this);

        this.viewModelLazy =
                LazyFactory.create(3, new ViewModelInitializer(this, producer, null, 14));

        FragmentFunction producer2 = new FragmentFunction(15, this);

        this.sharedViewModelLazy =
                LazyFactory.create(3, new ViewModelInitializer(this, producer2, null, 12));

        FragmentFunction producer3 = new FragmentFunction(16, this);

        this.goalLazy =
                LazyFactory.create(3, new ViewModelInitializer(this, producer3, null, 13));
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);

        // On a first start, or when the shared view model holds no goal, the args goal is copied
        // into it before any collector starts; a recreated screen keeps the goal being edited.
        if (savedInstanceState == null || this.getSharedViewModel().goal == null) {
            this.getSharedViewModel().goal = ((GoalTabsArgs) this.args.getValue()).goal;
        }

        // These collectors are started with the fragment itself as scope owner, unlike the
        // observers in H that use o(). They start only after the shared goal has been seeded
        // above.
        Extensions.getLifecycleScope(this).j(new ObserveGoalUpdatesBlock(this, null));
        Extensions.getLifecycleScope(this).j(new ObserveGoalCompletionBlock(this, null));
        Extensions.getLifecycleScope(this).j(new ObserveGoalDeletionBlock(this, null));
        Extensions.getLifecycleScope(this).j(new ObserveStepAddedBlock(this, null));
        Extensions.getLifecycleScope(this).j(new ObserveStepUpdatedBlock(this, null));
        Extensions.getLifecycleScope(this).j(new ObserveStepDeletedBlock(this, null));
        Extensions.getLifecycleScope(this).j(new ObserveNoteUpdatesBlock(this, null));
    }

    @Override
    public final void H(View view) {
        setupToolbar();

        showBackButton();

        setToolbarTitle("");

        L().k(new FragmentMenuProvider(this, 6), o());

        // getGoal reads the shared goal set in w, so the adapter gets the shared goal, or the args
        // goal when the shared one is null.
        Goal goal = this.getGoal();
        GoalTabsAdapter adapter = new GoalTabsAdapter(this, goal);
        this.adapter = adapter;

        ((ViewPager2) binding.secondaryView).setAdapter(adapter);

        TabLayout tabLayout = (TabLayout) binding.primaryView;
        ViewPager2 pager = (ViewPager2) binding.secondaryView;

        // Tag 21 selects the callback that is passed to the mediator as its tab configuration
        // strategy.
        FragmentCallback tabConfigurationStrategy = new FragmentCallback(21, this);

        TabMediator mediator = new TabMediator(tabLayout, pager, tabConfigurationStrategy);

        // Link tab selection and page changes both ways, then fill the tabs from the adapter.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The pager's adapter is cached on the mediator, and the data observer below is handed to
        // that cached adapter.
        mediator.adapter = pager.getAdapter();
        if (mediator.adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        TabPageChangeCallback pageChangeCallback = new TabPageChangeCallback(tabLayout);
        ((List) pager.c.b).add(pageChangeCallback);
        PagerTabSelectedListener tabSelectedListener = new PagerTabSelectedListener(pager, true);
        ArrayList listeners = tabLayout.L;
        // The listener is added only if the list has no equal entry. A new instance matches an
        // existing one only if PagerTabSelectedListener defines equals that way, so contains
        // guards against duplicates only in that case.
        if (!listeners.contains(tabSelectedListener)) {
            listeners.add(tabSelectedListener);
        }
        MediatorDataObserver dataObserver = new MediatorDataObserver(1, mediator);
        mediator.adapter.k(dataObserver);

        // Tabs are filled only after the adapter, page callback and tab listener are in place. The
        // pager's current item, offset 0.0f and three true flags then go to tabLayout.h, so a
        // pager on page 2 passes 2.
        mediator.populateTabs();
        tabLayout.h(pager.getCurrentItem(), 0.0f, true, true, true);

        // Handler indices 0 to 4 pair with title, isLoading, isCompleted, showMenu and event in
        // that order.
        this.getViewModel().title.d(this.o(), new FunctionObserver(7, new GoalTabsStateHandler(this, 0)));
        this.getViewModel().isLoading.d(this.o(), new FunctionObserver(7, new GoalTabsStateHandler(this, 1)));
        this.getViewModel().isCompleted.d(this.o(), new FunctionObserver(7, new GoalTabsStateHandler(this, 2)));
        this.getViewModel().showMenu.d(this.o(), new FunctionObserver(7, new GoalTabsStateHandler(this, 3)));
        this.getViewModel().event.d(this.o(), new EventObserver(new GoalTabsStateHandler(this, 4)));

    }

    /**
     * Returns the shared view model's goal when it is set, otherwise the goal from args. After w
     * seeds it on a first start, both refer to the same object until the shared one is replaced.
     */
    public final Goal getGoal() {
        Goal sharedGoal = this.getSharedViewModel().goal;
        return sharedGoal != null ? sharedGoal : ((GoalTabsArgs) this.args.getValue()).goal;
    }

    public final SharedGoalViewModel getSharedViewModel() {
        return (SharedGoalViewModel) this.sharedViewModelLazy.getValue();
    }

    public final GoalTabsViewModel getViewModel() {
        return (GoalTabsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_goal_tabs, container, false);

        // n tracks the id being looked up, so the exception names the first missing view; for
        // example, it names viewPager when only the pager is absent.
        int n = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(inflate, n);

        if (progressBar != null) {
            n = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewLookup.findChildViewById(inflate, n);

            if (tabLayout != null) {
                n = R.id.viewPager;
                ViewPager2 viewPager = (ViewPager2) ViewLookup.findChildViewById(inflate, n);

                if (viewPager != null) {

                    // Here the binding holds a FrameLayout root plus the tab layout and pager,
                    // which H casts from primaryView and secondaryView as TabLayout and
                    // ViewPager2.
                    binding = new GoalsFragmentBinding(
                            (FrameLayout) inflate, progressBar, tabLayout, viewPager, 24);

                    FrameLayout root = (FrameLayout) binding.root;

                    return root;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    @Override
    public final void z() {
        D = true;

        // Once this runs, any read of binding.primaryView or binding.secondaryView in this class
        // throws NullPointerException.
        binding = null;
    }
}
