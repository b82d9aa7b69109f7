/*
 * Hosts the app's screen and is its billing entry point. On creation it inflates its layout and
 * builds a BillingManager whose callback saves loaded prices and the pro flag to
 * SettingsDataStore. It then starts the billing connection and reports the theme and pro status to
 * analytics. Purchase requests come in through the BillingController methods and go straight to
 * the manager. A completed or already-owned purchase marks the user pro and relaunches the
 * activity in a fresh task.
 */
package com.draronex.cyvifen.presentation

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.databinding.ActivityMainBinding
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ParamsOnLaunch
import com.draronex.cyvifen.presentation.billing.BillingController
import com.draronex.cyvifen.presentation.billing.BillingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class MainActivity : AppCompatActivity(), BillingController {

    private val settings: SettingsDataStore by inject()

    private lateinit var binding: ActivityMainBinding
    /**
     * Assigned in setupBilling during onCreate, so the BillingController methods must not be
     * called before then or the lateinit access throws.
     */
    private lateinit var billingManager: BillingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBilling()
        sendParamsOnLaunch()
    }

    override fun purchasePremium() {
        billingManager.purchasePremium()
    }

    override fun purchasePremiumDiscount40() {
        billingManager.purchasePremiumDiscount40()
    }

    override fun purchasePremiumDiscount60() {
        billingManager.purchasePremiumDiscount60()
    }

    override fun restorePurchases() {
        billingManager.restorePurchases()
    }

    private fun setupBilling() {
        billingManager = BillingManager(
            activity = this,
            callback = object : BillingManager.Callback {
                // Existing purchases are checked only after the manager reports a connection.
                override fun onConnected() {
                    billingManager.checkPurchases()
                }

                override fun onPremiumPriceLoaded(price: String) {
                    // Price writes run on the IO dispatcher inside lifecycleScope, so a pending
                    // write is cancelled if the activity is destroyed first.
                    lifecycleScope.launch(Dispatchers.IO) {
                        settings.setPrice(price = price)
                    }
                }

                override fun onPremiumDiscount40PriceLoaded(price: String) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        settings.setDiscount40Price(price)
                    }
                }

                override fun onPremiumDiscount60PriceLoaded(price: String) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        settings.setDiscount60Price(price)
                    }
                }

                override fun onError(message: String) {
                    Toast.makeText(this@MainActivity, message, Toast.LENGTH_LONG).show()
                }

                // An unconfirmed purchase clears the pro flag, so the stored status follows the
                // store's latest answer.
                override fun onPurchaseNotConfirmed() {
                    lifecycleScope.launch(Dispatchers.IO) {
                        settings.setUserPro(false)
                    }
                }

                override fun onItemAlreadyOwn() {
                    handlePurchase()
                }

                override fun onPurchaseSuccessful(skus: List<String>) {
                    handlePurchase()
                }

                override fun onDisconnected() {}
            },
        )
        // The connection starts only after the manager and its callback are fully built.
        billingManager.setupBilling()
    }

    private fun sendParamsOnLaunch() {
        // Both settings reads finish before the event is sent, so the analytics map holds the
        // values stored at that moment.
        lifecycleScope.launch {
            val theme = settings.getTheme()
            val isPro = settings.isUserPro()
            val params = mapOf(
                "theme" to theme.name,
                "pro" to isPro,
            )
            Analytics.sendEvent(ParamsOnLaunch(params))
        }
    }

    private fun handlePurchase() {
        // runBlocking makes sure the pro flag is stored before the restart, so the new instance
        // reads it. It blocks the calling thread until the write finishes.
        runBlocking {
            settings.setUserPro(true)
        }

        // Clearing the task drops this instance and its back stack, so the screen is rebuilt from
        // the updated settings.
        val restartMainActivity = Intent(this, MainActivity::class.java)
        restartMainActivity.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(restartMainActivity)
    }
}
