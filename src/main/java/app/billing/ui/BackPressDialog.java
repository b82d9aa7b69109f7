/*
 * Shows a d_2 dialog whose back press depends on which constructor built it. One constructor
 * forwards the press to a BackPressHandler. The other walks back through the web view history of a
 * MainActivity2 and closes only when no history is left.
 */
package app.billing.ui;

import android.content.Context;

import p4.d_2;
import p4.e_2;

import webpayment.MainActivity2;

/**
 * Dialog to handle back press events.
 */
public final class BackPressDialog extends d_2 {

    public final e_2 owner;
    public final int mode;

    /**
     * Mode 0 keeps the handler as owner and uses the caller's theme.
     */
    public BackPressDialog(BackPressHandler handler, Context context, int theme) {
        super(context, theme);
        owner = handler;
        mode = 0;
    }

    /**
     * Mode 1 keeps the MainActivity2 as owner and always uses the same fixed theme resource.
     */
    public BackPressDialog(MainActivity2 fragment, Context context) {
        super(context, 2131952812);
        owner = fragment;
        mode = 1;
    }

    @Override
    public final void onBackPressed() {
        switch (mode) {
            case 0: {
                ((BackPressHandler) owner).handleBackPressed();
                break;
            }
            default: {
                // Navigate back inside the web view before closing the dialog.
                MainActivity2 fragment = (MainActivity2) owner;
                if (fragment.getBinding().content.webView.canGoBack()) {
                    fragment.getBinding().content.webView.goBack();
                } else {
                    // The dialog's own back handling runs first, and only then is the view model
                    // told that a close was requested.
                    super.onBackPressed();
                    fragment.getViewModel().onCloseRequested();
                }
                break;
            }
        }
    }
}
