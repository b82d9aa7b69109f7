/*
 * Hosts the Compose UI, sets up billing, and passes incoming intents to a deep-link handler.
 * onCreate must assign billingManager before queryPurchases runs, because that property is
 * lateinit. The launch intent is handled only on a fresh start, and every later intent is handled
 * in onNewIntent. relaunch finishes RelaunchTask first and then restarts the activity in a fresh
 * task.
 */
package com.draronex.cyvifen.ui

import Fa.v_2

import I2.b_2

import activity.BaseActivity

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.lifecycle.e0_2

import billing.BillingCallback
import billing.BillingConnectionListener
import app.billing2.BillingResponseHandler

import deeplink.DeepLinkHandler

import kotlinx.coroutines.runBlocking

import main.ComposeContent
import main.LazyFactory
import main.RelaunchTask

import purchases.BillingManager

class MainActivity() : BaseActivity(), BillingCallback {

    private val lazyHelper = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = LazyFactory(this, 0)
    )
    /**
     * Built on first access from LazyFactory(this, 1); both call sites cast the value to
     * DeepLinkHandler.
     */
    private val deepLinkHandler = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = LazyFactory(this, 1)
    )
    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var billingManager: BillingManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(
            content = ComposeContent.content
        )
        billingManager = BillingManager(this, e0_2(22, this))
        // The client is created after the manager because it needs the manager's responseHandler.
        billingManager.billingClient = b_2(
            this,
            billingManager.responseHandler
        )
        billingManager.billingClient.d(BillingConnectionListener(0, billingManager))

        // A null bundle means a fresh start, so a recreated activity (after rotation, say) does
        // not handle the launch intent a second time.
        if (savedInstanceState == null) {
            (deepLinkHandler.value as DeepLinkHandler).handle(getIntent())
        }
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        (deepLinkHandler.value as DeepLinkHandler).handle(intent)
    }

    companion object {
        fun MainActivity.relaunch() {
            // runBlocking holds the calling thread until RelaunchTask returns, so its work ends
            // before the new task starts.
            runBlocking(
                block = RelaunchTask(this@relaunch, null)
            )
            val intent =
                android.content.Intent(
                    this,
                    MainActivity::class.java
                )
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.flags = 268468224
            // The clear-task flag removes the current task's activities, so the new MainActivity
            // becomes the only one.
            startActivity(intent)
        }
    }

    fun queryPurchases() {
        // When a() is false, no query is sent; messageSink only gets a not-ready message.
        if (billingManager.billingClient.a()) {
            // query parameters for in-app products
            val paramsBuilder = v_2(2)
            paramsBuilder.b = "inapp"
            val params = paramsBuilder.j()
            billingManager.billingClient.c(
                params,
                BillingResponseHandler(
                    billingValidator = billingManager,
                    mode = 3
                )
            )
        } else {
            (billingManager.messageSink as e0_2).f("Billing client is not ready")
        }
    }
}
