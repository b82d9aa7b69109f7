/*
 * The steps tab's list fragment. It holds an ArgsLazy over StepsTabFragmentArgs, three lazy
 * holders built by TabViewModelProducer, and one StepItemCallback shared with the swipe handler. x
 * inflates fragment_steps_tab and requires fab, progressBar, rvSteps and vgEmptyState. H builds a
 * one-delegate adapter, attaches swipe handling, sets the adapter and wires the fab. It then
 * observes four StepsViewModel streams (items, state, progress and message) and the create, update
 * and remove events of StepsSharedViewModel. binding is usable only between a successful x and z.
 */
package com.draronex.cyvifen.presentation.steps;

import android.content.Context;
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

import databinding.ListScreenBinding;

import events.EventObserver;

import factories.FactoryProducer;

import kotlinsupport.KotlinExtensions;

import lazy.LazyValue;

import listeners.ClickHandler;

import navargs.ArgsLazy;

import observers.ValueObserver;

import producers.FragmentProducer;

import reflect.ClassReferences;

import runtime.KotlinRuntime;

import steps.StepItemCallback;
import steps.StepItemDelegate;
import steps.StepTouchCallback;
import steps.StepsObservers;
import steps.StepsSharedViewModel;
import steps.StepsTabFragmentArgs;
import steps.StepsViewModel;

import tabs.TabViewModelProducer;

import touch.TouchHelper;

import ui.UiHelpers;

public final class StepsTabFragment extends BaseFragment {
    public static final int $stable = 0;

    /**
     * Set by x and cleared by z. Every read in H passes through checkNotNull.
     */
    public ListScreenBinding binding;
    /**
     * Replaced on each H call; null before the first one.
     */
    public DelegatingAdapter adapter;
    /**
     * Despite the name, this holds an ArgsLazy over StepsTabFragmentArgs, not a view model.
     */
    public final ArgsLazy viewModelDelegate;
    public final LazyValue stepsViewModelLazy;
    public final LazyValue stepsStateLazy;
    /**
     * The source of the create, update and remove events observed at the end of H. Repeated
     * getValue calls return the same instance.
     */
    public final LazyValue sharedStateLazy;
    /**
     * Given only to StepTouchCallback. The item delegate gets a separate StepItemCallback
     * instance.
     */
    public final StepItemCallback itemCallback;

    public StepsTabFragment() {
        this.viewModelDelegate = new ArgsLazy(ClassReferences.of(StepsTabFragmentArgs.class), new FragmentProducer(16, this));
        // Only the steps view model holder gets a FactoryProducer; the other two pass null there.
        // Each uses TabViewModelProducer rather than the ViewModelProducer used by the other tabs.
        this.stepsViewModelLazy = KotlinRuntime.lazy(3, new TabViewModelProducer(this, new FragmentProducer(19, this), new FactoryProducer(15, this), 10));
        this.stepsStateLazy = KotlinRuntime.lazy(3, new TabViewModelProducer(this, new FragmentProducer(17, this), null, 8));
        this.sharedStateLazy = KotlinRuntime.lazy(3, new TabViewModelProducer(this, new FragmentProducer(18, this), null, 9));
        this.itemCallback = new StepItemCallback(this);
    }

    public final StepsViewModel getViewModel() {
        return (StepsViewModel) this.stepsViewModelLazy.getValue();
    }

    // Inflates the layout and binds the required child views.
    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_steps_tab, viewGroup, false);
        int missingId = R.id.fab;
        FloatingActionButton floatingActionButton = (FloatingActionButton) UiHelpers.findChildViewById(inflate, R.id.fab);
        if (floatingActionButton != null) {
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) UiHelpers.findChildViewById(inflate, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.rvSteps;
                RecyclerView recyclerView = (RecyclerView) UiHelpers.findChildViewById(inflate, R.id.rvSteps);
                if (recyclerView != null) {
                    missingId = R.id.vgEmptyState;
                    TextView textView = (TextView) UiHelpers.findChildViewById(inflate, R.id.vgEmptyState);
                    if (textView != null) {
                        // The trailing 2 is this screen's value, beside 0 for home and 1 for
                        // notes.
                        this.binding = new ListScreenBinding((FrameLayout) inflate, floatingActionButton, recyclerView, textView, 2);
                        FrameLayout frameLayout = (FrameLayout) inflate;
                        return frameLayout;
                    }
                }
            }
        }
        // Thrown with the resource name of the first child lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    // Builds the list adapter with swipe handling and starts observing the view models.
    @Override
    public final void H(View view) {
        DelegatingAdapter adapter2 = new DelegatingAdapter(2);
        DelegatingAdapter newAdapter = adapter2;
        this.adapter = adapter2;
        Context context = M();
        // StepItemDelegate is the only delegate added to this adapter. It gets the context from
        // M() and a new StepItemCallback.
        newAdapter.delegates.add(new StepItemDelegate(context, new StepItemCallback(this)));
        DelegatingAdapter touchAdapter = this.adapter;
        // Re-reads the field rather than the local, so a null adapter stops here before any touch
        // handling is built.
        if (touchAdapter == null) {
            KotlinExtensions.throwUninitialized("adapter");
            throw null;
        }
        TouchHelper touchHelper = new TouchHelper(new StepTouchCallback(touchAdapter, this.itemCallback));
        ListScreenBinding touchBinding = this.binding;
        KotlinExtensions.checkNotNull(touchBinding);
        // Here the touch helper is attached before setAdapter, the reverse of the home fragment's
        // order. The adapter is set on the same RecyclerView right after.
        touchHelper.attachToRecyclerView(touchBinding.recyclerView);
        ListScreenBinding listBinding = this.binding;
        KotlinExtensions.checkNotNull(listBinding);
        DelegatingAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            KotlinExtensions.throwUninitialized("adapter");
            throw null;
        }
        listBinding.recyclerView.setAdapter(currentAdapter);
        ListScreenBinding fabBinding = this.binding;
        KotlinExtensions.checkNotNull(fabBinding);
        // The fab click handler gets index 10, where the home fragment uses 8 and the notes tab 9.
        fabBinding.fab.setOnClickListener(new ClickHandler(10, this));
        // StepsObservers indices 3 to 6 cover items, state, progress and message, and indices 0 to
        // 2 cover the shared events below. Every registration passes o().
        getViewModel().items.d(o(), new ValueObserver(19, new StepsObservers(this, 3)));
        getViewModel().state.d(o(), new ValueObserver(19, new StepsObservers(this, 4)));
        // progress is the one stream this tab observes that the home and notes fragments do not.
        getViewModel().progress.d(o(), new ValueObserver(19, new StepsObservers(this, 5)));
        getViewModel().message.d(o(), new EventObserver(new StepsObservers(this, 6)));
        ((StepsSharedViewModel) this.sharedStateLazy.getValue()).createEvent.d(o(), new EventObserver(new StepsObservers(this, 0)));
        ((StepsSharedViewModel) this.sharedStateLazy.getValue()).updateEvent.d(o(), new EventObserver(new StepsObservers(this, 1)));
        ((StepsSharedViewModel) this.sharedStateLazy.getValue()).removeEvent.d(o(), new EventObserver(new StepsObservers(this, 2)));
    }

    // Drops the binding once the view is destroyed.
    @Override
    public final void z() {
        this.D = true;
        // Clears the view references, so checkNotNull on binding fails until x runs again.
        this.binding = null;
    }
}
