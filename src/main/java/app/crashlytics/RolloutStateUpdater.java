/*
 * Turns a batch of rollout assignments into f5.b_2 records, trimming each parameter value to 256
 * characters. It then offers the whole list to the store held in rolloutState.f. Only when the
 * store's c call reports true does it read the stored entries and pass a RolloutTask carrying them
 * to rolloutState.b. A debug line is logged after every call, changed or not.
 */
package app.crashlytics;

import L5.d_2;
import L5.e_2;

import android.util.Log;

import ea.n_2;

import f5.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import n.c1_2;

import tasks.RolloutTask;

public final class RolloutStateUpdater {
  public final c1_2 rolloutState;

  public RolloutStateUpdater(c1_2 rolloutState) {
    this.rolloutState = rolloutState;
  }

  public final void updateRolloutState(d_2 assignments) {
    Iterable items = assignments.a;
    ArrayList<f5.b_2> updatedAssignments = new ArrayList<f5.b_2>(
            n_2.P(
                    items,
                    10
            )
    );
    Iterator assignment = items.iterator();

    while (assignment.hasNext()) {
      // Each element must be an L5.c_2, or the cast throws ClassCastException and nothing is
      // stored.
      e_2 assignment1 = (e_2) assignment.next();
      L5.c_2 assignment2 = (L5.c_2) assignment1;
      String parameterValue = assignment2.e;
      // Reading the field makes sure its class is initialized.
      k6.c_2 ignored = m_2.a;
      // Parameter values are capped at 256 characters.
      if (parameterValue.length() > 256) {
        // For example, a 300-character value keeps characters 0 to 255 and drops the rest.
        parameterValue = parameterValue.substring(0, 256);
      }
      // Fields are copied in the order b, d, trimmed value, c, f, which the f5.b_2 constructor
      // relies on.
      updatedAssignments.add(
              new f5.b_2(
                      assignment2.b,
                      assignment2.d,
                      parameterValue,
                      assignment2.c,
                      assignment2.f
              )
      );
    }

    Wa.n_2 store;
    store = (Wa.n_2) this.rolloutState.f;
    // Locking on the store object keeps the update and the following read of entries together
    // against other code that locks the same object.
    synchronized (store) {
      if (((Wa.n_2) this.rolloutState.f).c(updatedAssignments)) {

        // Entries are read again inside the lock, so the task gets the state as it stands right
        // after this update.
        List rolloutEntries = ((Wa.n_2) this.rolloutState.f).a();

        ((e5.d_2) this.rolloutState.b).b.a(new RolloutTask(this.rolloutState, 9, rolloutEntries));
      }
    }

    // Priority 3 is Log.DEBUG, and the message is logged even when the store reported no change.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
    }
  }
}
