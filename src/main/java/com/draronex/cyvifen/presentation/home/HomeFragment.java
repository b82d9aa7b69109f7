/*
 * The home screen's list fragment. The constructor creates three lazy holders (initLazy,
 * viewModelLazy and sharedViewModelLazy), and none of their values exists until it is first read.
 * w may run a blocking onboarding check and navigate, then hands six collectors to the lifecycle
 * scope. x inflates fragment_home and throws if a required child is absent. H then starts a
 * background load, builds a multi-delegate adapter with swipe handling, wires the fab and observes
 * four HomeViewModel streams. binding holds views only from a successful x until z clears it.
 */
package com.draronex.cyvifen.presentation.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draronex.cyvifen.R;

import adapter.DelegatingAdapter;

import base.BaseFragment;

import common.CardItemDelegate;
import common.OwnerProducer;
import common.ViewModelProducer;

import databinding.ListScreenBinding;

import delegation.DelegateManager;

import dispatch.DispatcherHolder;

import events.EventObserver;

import goals.GoalItemDelegate;

import home.HomeCardListener;
import home.HomeDialogCollector;
import home.HomeEventCollector;
import home.HomeGoalListener;
import home.HomeItemCallback;
import home.HomeListCollector;
import home.HomeLoadTask;
import home.HomeObservers;
import home.HomeResultCollector;
import home.HomeSharedViewModel;
import home.HomeStateCollector;
import home.HomeTabCollector;
import home.HomeTouchCallback;
import home.HomeViewModel;
import home.OnboardingCheck;

import inject.DependencyProducer;

import kotlinsupport.KotlinExtensions;

import lazy.LazyValue;

import listeners.ClickHandler;

import observers.ValueObserver;

import runtime.KotlinRuntime;

import sections.SectionDelegate;

import touch.TouchHelper;

import ui.UiHelpers;

import viewmodel.ViewModelScopes;

public final class HomeFragment extends BaseFragment {
    public static final int $stable = 0;

    /**
     * Non-null only after x finds all four required children, and null again after z. That is why
     * each read in H goes through checkNotNull first.
     */
    public ListScreenBinding binding;
    /**
     * KotlinRuntime.lazy defers each value until its first getValue, so creating the fragment
     * builds no view model. The 1 and 3 mode values are passed through unchanged.
     */
    public final LazyValue initLazy;
    public final LazyValue viewModelLazy;
    public final LazyValue sharedViewModelLazy;
    /**
     * This one instance is handed to HomeTouchCallback in H. The card and goal delegates each get
     * their own new HomeItemCallback.
     */
    public final HomeItemCallback eventCallback;
    /**
     * Null until H runs. Every H call assigns a new adapter, so nothing from an earlier view's
     * adapter is carried over.
     */
    public DelegatingAdapter adapter;

    public HomeFragment() {
        this.initLazy = KotlinRuntime.lazy(1, new DependencyProducer(this, 2));
        this.viewModelLazy = KotlinRuntime.lazy(3, new ViewModelProducer(this, new OwnerProducer(29, this), null, 24));
        this.sharedViewModelLazy = KotlinRuntime.lazy(3, new ViewModelProducer(this, new OwnerProducer(28, this), null, 23));
        this.eventCallback = new HomeItemCallback(this);
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Takes the fragment as a parameter rather than using this. The first call builds the shared
     * view model through sharedViewModelLazy, and later calls return that same value.
     */
    public static final HomeSharedViewModel getSharedViewModel(HomeFragment fragment) {
        return (HomeSharedViewModel) fragment.sharedViewModelLazy.getValue();
    }

    // Opens onboarding when it is still pending and starts the lifecycle-bound collectors.
    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
        // runBlocking holds the calling thread until OnboardingCheck completes. Only a true result
        // navigates to onboarding, and the six collectors below are launched whatever the result.
        if (((Boolean) KotlinRuntime.runBlocking(new OnboardingCheck(this, null))).booleanValue()) {
            UiHelpers.findNavController(this).h(R.id.action_global_onboardingFragment, (Bundle) null);
        }
        // Each collector gets this fragment and a null second argument, and they are handed over
        // in this fixed order: list, state, event, dialog, result, tab.
        KotlinExtensions.lifecycleScope(this).j(new HomeListCollector(this, null));
        KotlinExtensions.lifecycleScope(this).j(new HomeStateCollector(this, null));
        KotlinExtensions.lifecycleScope(this).j(new HomeEventCollector(this, null));
        KotlinExtensions.lifecycleScope(this).j(new HomeDialogCollector(this, null));
        KotlinExtensions.lifecycleScope(this).j(new HomeResultCollector(this, null));
        KotlinExtensions.lifecycleScope(this).j(new HomeTabCollector(this, null));
    }

    // Inflates the layout and binds the required child views.
    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // missingId always names the view currently being looked up. If fab is found but
        // progressBar is not, for example, the nesting falls through with missingId equal to
        // R.id.progressBar.
        int missingId = R.id.fab;
        FloatingActionButton floatingActionButton = (FloatingActionButton) UiHelpers.findChildViewById(inflate, R.id.fab);
        if (floatingActionButton != null) {
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) UiHelpers.findChildViewById(inflate, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.rvItems;
                RecyclerView recyclerView = (RecyclerView) UiHelpers.findChildViewById(inflate, R.id.rvItems);
                if (recyclerView != null) {
                    missingId = R.id.vgEmptyState;
                    TextView textView = (TextView) UiHelpers.findChildViewById(inflate, R.id.vgEmptyState);
                    if (textView != null) {
                        // progressBar must exist but is not stored in the binding. The trailing 0
                        // here matches 1 in the notes tab and 2 in the steps tab.
                        this.binding = new ListScreenBinding((FrameLayout) inflate, floatingActionButton, recyclerView, textView, 0);
                        FrameLayout frameLayout = (FrameLayout) inflate;
                        return frameLayout;
                    }
                }
            }
        }
        // Reached only after a lookup returns null. The message carries the resource name of that
        // first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    // Loads the items, builds the list adapter with swipe handling and starts observing the view models.
    @Override
    public final void H(View view) {
        HomeViewModel viewModel = getViewModel();
        // The load runs on DispatcherHolder.background inside the view model's own scope, not the
        // fragment's. It also starts before the adapter below exists.
        KotlinRuntime.launch(ViewModelScopes.scopeOf(viewModel), DispatcherHolder.background, 0, new HomeLoadTask(viewModel, null), 2);
        DelegatingAdapter adapter2 = new DelegatingAdapter(1);
        DelegatingAdapter newAdapter = adapter2;
        this.adapter = adapter2;
        Context context = M();
        HomeGoalListener goalListener = new HomeGoalListener(this);
        // Delegates are registered in this order: goal with HomeGoalListener, card and goal each
        // with a fresh HomeItemCallback, a section delegate with 1, then a card delegate with
        // HomeCardListener.
        DelegateManager delegates = newAdapter.delegates;
        delegates.add(new GoalItemDelegate(context, goalListener));
        delegates.add(new CardItemDelegate(M(), new HomeItemCallback(this)));
        delegates.add(new GoalItemDelegate(M(), new HomeItemCallback(this)));
        delegates.add(new SectionDelegate(M(), 1));
        delegates.add(new CardItemDelegate(M(), new HomeCardListener(this)));
        ListScreenBinding currentBinding = this.binding;
        // Throws if x has not produced a binding, or if z has already cleared it.
        KotlinExtensions.checkNotNull(currentBinding);
        DelegatingAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentBinding.recyclerView.setAdapter(currentAdapter);
            DelegatingAdapter touchAdapter = this.adapter;
            if (touchAdapter != null) {
                // The swipe callback works on the same adapter that was just set on this
                // RecyclerView, and it reports through the shared eventCallback field.
                new TouchHelper(new HomeTouchCallback(touchAdapter, this.eventCallback)).attachToRecyclerView(currentBinding.recyclerView);
                ListScreenBinding fabBinding = this.binding;
                KotlinExtensions.checkNotNull(fabBinding);
                fabBinding.fab.setOnClickListener(new ClickHandler(8, this));
                // Each stream is registered with o() and its own HomeObservers index: 0 items, 1
                // itemEvent, 2 state, 3 message. Plain values use ValueObserver, while itemEvent
                // and message use EventObserver.
                getViewModel().items.d(o(), new ValueObserver(11, new HomeObservers(this, 0)));
                getViewModel().itemEvent.d(o(), new EventObserver(new HomeObservers(this, 1)));
                getViewModel().state.d(o(), new ValueObserver(11, new HomeObservers(this, 2)));
                getViewModel().message.d(o(), new EventObserver(new HomeObservers(this, 3)));
                return;
            }
            KotlinExtensions.throwUninitialized("adapter");
            throw null;
        }
        KotlinExtensions.throwUninitialized("adapter");
        throw null;
    }

    // Drops the binding once the view is destroyed.
    @Override
    public final void z() {
        this.D = true;
        // After this, any path in this class that reads binding through checkNotNull fails until x
        // runs again.
        this.binding = null;
    }
}
