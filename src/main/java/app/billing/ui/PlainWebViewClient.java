/*
 * Extends WebViewClient without overriding anything, so every callback keeps the platform's
 * default handling.
 */
package app.billing.ui;

import android.webkit.WebViewClient;

public final class PlainWebViewClient extends WebViewClient {
}
