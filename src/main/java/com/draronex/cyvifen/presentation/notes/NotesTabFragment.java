/*
 * The notes tab's list fragment. It holds an ArgsLazy over NotesTabFragmentArgs and three lazy
 * view-model holders, and only the notes view model is given a FactoryProducer. x inflates
 * fragment_notes_tab and requires fab, progressBar, rvNotes and vgEmptyState. H builds a
 * one-delegate adapter, wires the fab, and registers observers on three NotesViewModel streams and
 * on the create, update and remove events of NotesSharedViewModel. binding is usable only between
 * a successful x and z.
 */
package com.draronex.cyvifen.presentation.notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draronex.cyvifen.R;

import base.BaseFragment;

import common.CardItemDelegate;
import common.CompletedGoalsAdapter;
import common.ViewModelProducer;

import databinding.ListScreenBinding;

import events.EventObserver;

import factories.FactoryProducer;

import kotlinsupport.KotlinExtensions;

import lazy.LazyValue;

import listeners.ClickHandler;

import navargs.ArgsLazy;

import notes.NoteClickListener;
import notes.NotesObservers;
import notes.NotesSharedViewModel;
import notes.NotesTabFragmentArgs;
import notes.NotesViewModel;

import observers.ValueObserver;

import producers.FragmentProducer;

import reflect.ClassReferences;

import runtime.KotlinRuntime;

import ui.UiHelpers;

public final class NotesTabFragment extends BaseFragment {
    public static final int $stable = 0;

    /**
     * Set by x and cleared by z. H guards each read with checkNotNull.
     */
    public ListScreenBinding binding;
    /**
     * Assigned a new CompletedGoalsAdapter on every H call and null before the first one.
     */
    public CompletedGoalsAdapter adapter;
    /**
     * Despite the name, this holds an ArgsLazy over NotesTabFragmentArgs, not a view model.
     */
    public final ArgsLazy viewModelDelegate;
    public final LazyValue notesViewModelLazy;
    public final LazyValue notesStateLazy;
    /**
     * Read three times in H. Each getValue after the first returns the same NotesSharedViewModel.
     */
    public final LazyValue sharedStateLazy;

    public NotesTabFragment() {
        this.viewModelDelegate = new ArgsLazy(ClassReferences.of(NotesTabFragmentArgs.class), new FragmentProducer(1, this));
        // This is the only holder here given a FactoryProducer; the other two pass null in that
        // position. All three get a FragmentProducer with their own index.
        this.notesViewModelLazy = KotlinRuntime.lazy(3, new ViewModelProducer(this, new FragmentProducer(4, this), new FactoryProducer(14, this), 28));
        this.notesStateLazy = KotlinRuntime.lazy(3, new ViewModelProducer(this, new FragmentProducer(2, this), null, 26));
        this.sharedStateLazy = KotlinRuntime.lazy(3, new ViewModelProducer(this, new FragmentProducer(3, this), null, 27));
    }

    public final NotesViewModel getViewModel() {
        return (NotesViewModel) this.notesViewModelLazy.getValue();
    }

    // Inflates the layout and binds the required child views.
    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_notes_tab, viewGroup, false);
        int missingId = R.id.fab;
        FloatingActionButton floatingActionButton = (FloatingActionButton) UiHelpers.findChildViewById(inflate, R.id.fab);
        if (floatingActionButton != null) {
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) UiHelpers.findChildViewById(inflate, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.rvNotes;
                RecyclerView recyclerView = (RecyclerView) UiHelpers.findChildViewById(inflate, R.id.rvNotes);
                if (recyclerView != null) {
                    missingId = R.id.vgEmptyState;
                    TextView textView = (TextView) UiHelpers.findChildViewById(inflate, R.id.vgEmptyState);
                    if (textView != null) {
                        // The trailing 1 is this screen's value, where the home fragment passes 0
                        // and the steps tab passes 2.
                        this.binding = new ListScreenBinding((FrameLayout) inflate, floatingActionButton, recyclerView, textView, 1);
                        FrameLayout frameLayout = (FrameLayout) inflate;
                        return frameLayout;
                    }
                }
            }
        }
        // missingId names the first child not found, e.g. R.id.rvNotes when fab and progressBar
        // exist but the list does not.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    // Builds the list adapter and starts observing the view models.
    @Override
    public final void H(View view) {
        // The adapter receives 5 and then one CardItemDelegate that reports clicks to
        // NoteClickListener.
        CompletedGoalsAdapter adapter2 = new CompletedGoalsAdapter(5);
        CompletedGoalsAdapter completedGoalsAdapter = adapter2;
        this.adapter = adapter2;
        completedGoalsAdapter.delegates.add(new CardItemDelegate(M(), new NoteClickListener(this)));
        ListScreenBinding listBinding = this.binding;
        // Fails if H runs without a binding from x, or after z has cleared it.
        KotlinExtensions.checkNotNull(listBinding);
        CompletedGoalsAdapter completedGoalsAdapter2 = this.adapter;
        if (completedGoalsAdapter2 != null) {
            listBinding.recyclerView.setAdapter(completedGoalsAdapter2);
            ListScreenBinding fabBinding = this.binding;
            KotlinExtensions.checkNotNull(fabBinding);
            fabBinding.fab.setOnClickListener(new ClickHandler(9, this));
            // NotesObservers indices 3 to 5 handle items, state and message. Indices 0 to 2 go to
            // the shared view model's create, update and remove events below, all registered with
            // o().
            getViewModel().items.d(o(), new ValueObserver(13, new NotesObservers(this, 3)));
            getViewModel().state.d(o(), new ValueObserver(13, new NotesObservers(this, 4)));
            getViewModel().message.d(o(), new EventObserver(new NotesObservers(this, 5)));
            ((NotesSharedViewModel) this.sharedStateLazy.getValue()).createEvent.d(o(), new EventObserver(new NotesObservers(this, 0)));
            ((NotesSharedViewModel) this.sharedStateLazy.getValue()).updateEvent.d(o(), new EventObserver(new NotesObservers(this, 1)));
            ((NotesSharedViewModel) this.sharedStateLazy.getValue()).removeEvent.d(o(), new EventObserver(new NotesObservers(this, 2)));
            // The throwUninitialized branch below is taken only when adapter is null at this
            // check.
            return;
        }
        KotlinExtensions.throwUninitialized("adapter");
        throw null;
    }

    // Drops the binding once the view is destroyed.
    @Override
    public final void z() {
        this.D = true;
        // After this, H-style reads of binding fail at checkNotNull until x runs again.
        this.binding = null;
    }
}
