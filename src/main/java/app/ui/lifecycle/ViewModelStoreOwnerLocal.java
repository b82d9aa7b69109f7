/*
 * Resolves the ViewModelStoreOwner for composable code. The value read for
 * LocalViewModelStoreOwner is used when it is non-null. Otherwise ViewTreeViewModelStoreOwner.get
 * is asked using the View read from AndroidCompositionLocals_androidKt.f, which can still return
 * null.
 */
package app.ui.lifecycle;

import T.q_2;
import T.y_2;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public abstract class ViewModelStoreOwnerLocal {
    public static final y_2 LocalViewModelStoreOwner = new y_2(NullInvoker.instance);

    public static ViewModelStoreOwner currentViewModelStoreOwner(q_2 composer) {
        // Each R call is matched by a p(false): the inner pair closes inside the null branch and
        // the outer pair just before returning, so both paths leave them balanced.
        composer.R(-584162872);
        ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.k(LocalViewModelStoreOwner);
        if (owner == null) {
            // No owner provided: fall back to the one attached to the current view tree
            composer.R(1382572291);
            owner = ViewTreeViewModelStoreOwner.get((View) composer.k(AndroidCompositionLocals_androidKt.f));
            composer.p(false);
        }
        composer.p(false);
        return owner;
    }
}
