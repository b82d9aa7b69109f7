/*
 * Reacts to billing client callbacks on behalf of a BillingManager host, which supplies the
 * context, the stored product details list, the billing client and the product type. Product
 * detail responses pass each known product's price to a MainActivity save method. Purchase updates
 * post a PurchaseEvent, try to acknowledge purchases that are not yet acknowledged, and relaunch
 * the activity. Purchase queries choose between refreshPro and relaunch. MainActivity is always
 * reached by casting host.context to e0_2 and its b field to MainActivity, so those casts must
 * hold or each callback throws.
 */
package app.billing2

import Aa.B_2
import Aa.I_2

import I2.A_2
import I2.f_2
import I2.h_2
import I2.i_2
import I2.j
import I2.k
import I2.s_2
import I2.u_2

import android.text.TextUtils

import androidx.lifecycle.e0_2
import androidx.lifecycle.lifecycleScope

import billing.BillingManager

import callbacks.AcknowledgeListener

import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.n_2
import com.draronex.cyvifen.R
import com.draronex.cyvifen.ui.MainActivity

import events.Events
import events.PurchaseEvent

/**
 * mode only affects onQueryPurchasesResponse. With 0 it refreshes quietly; with any other value it
 * also shows messages and can relaunch.
 */
class BillingResponseHandler(val host: BillingManager, val mode: Int) : j, i_2, k {
    override fun onProductDetailsResponse(
        p0: f_2,
        p1: List<h_2>
    ) {
        with(host) {
            if (p0.a == 0) {
                // The list is stored only when p0.a is 0. The cast stores the same object on host,
                // so later reads of productDetailsList see these entries.
                productDetailsList = p1 as ArrayList<h_2>
                p1.forEach { productDetails ->
                    val mainActivity = (context as e0_2).b as MainActivity

                    // Only the ids pro, pro_discount_40 and pro_discount_60 are handled, and any
                    // other id is skipped. Each branch reads its price before building the lambda.
                    when (productDetails.c) {
                        "pro" -> {
                            // A null from productDetails.a() gives an empty price instead of
                            // throwing, so the save method still runs.
                            val price = productDetails.a()?.a.orEmpty()
                            B_2.r(mainActivity.lifecycleScope, I_2.b, {
                                mainActivity.savePro(price)
                            }, 2)
                        }

                        "pro_discount_40" -> {
                            val price = productDetails.a()?.a.orEmpty()
                            B_2.r(mainActivity.lifecycleScope, I_2.b, {
                                mainActivity.saveDiscount40(price)
                            }, 2)
                        }

                        "pro_discount_60" -> {
                            val price = productDetails.a()?.a.orEmpty()
                            B_2.r(mainActivity.lifecycleScope, I_2.b, {
                                mainActivity.saveDiscount60(price)
                            }, 2)
                        }
                    }
                }
            }
        }
    }

    override fun onPurchasesUpdated(
        p0: f_2,
        p1: List<Purchase>?
    ) {
        with(host) {
            when {
                // When p0.a is 0 but p1 is null, this branch is skipped and the else branch shows
                // "Purchase error. Request code: 0".
                p0.a == 0 && p1 != null -> {
                    // A PurchaseEvent carrying host's productType is posted for every purchase,
                    // whatever purchase.b() returns. Several purchases with b() equal to 1
                    // relaunch MainActivity once each.
                    p1.forEach { purchase ->
                        Events.post(PurchaseEvent(productType))

                        // The relaunch sits outside the acknowledged check, so it runs whether
                        // acknowledgement is skipped, fails or is started.
                        if (purchase.b() == 1) {
                            // A missing acknowledged key counts as true, so that purchase is not
                            // acknowledged. The token comes from the token key, falling back to
                            // purchaseToken.
                            if (!purchase.c.optBoolean("acknowledged", true)) {
                                val token = purchase.c.optString(
                                    /* name = */ "token",
                                    /* fallback = */ purchase.c.optString("purchaseToken")
                                )
                                val params = Fa.v_2(1)
                                params.b = token

                                val client = billingClient as I2.b_2
                                val listener = AcknowledgeListener(20)
                                // Acknowledges the purchase; every failure is reported to the listener right away.
                                if (!client.a()) {
                                    val result = u_2.j
                                    client.f.E(s_2.b(2, 3, result))
                                    listener.onAcknowledgeResponse(result)
                                } else if (TextUtils.isEmpty(params.b)) {
                                    n_2.e("BillingClient", "Please provide a valid purchase token.")
                                    val result = u_2.g
                                    client.f.E(s_2.b(26, 3, result))
                                    listener.onAcknowledgeResponse(result)
                                } else if (!client.l) {
                                    val result = u_2.b
                                    client.f.E(s_2.b(27, 3, result))
                                    listener.onAcknowledgeResponse(result)
                                } else if (client.h(A_2(client, params, listener), 30000L, C1.b_2(client, 6, listener), client.e()) == null) {
                                    val result = client.g()
                                    client.f.E(s_2.b(25, 3, result))
                                    listener.onAcknowledgeResponse(result)
                                }
                            }

                            ((context as e0_2).b as MainActivity).relaunch()
                        }
                    }
                }

                // Code 7 relaunches as a successful purchase does. Code 1 calls E4.e_2.m with an
                // empty array. Every other code is shown in a message through context.f.
                p0.a == 7 -> {
                    ((context as e0_2).b as MainActivity).relaunch()
                }

                p0.a == 1 -> {
                    E4.e_2.m(arrayOf())
                }

                else -> {
                    (context as e0_2).f("Purchase error. Request code: ${p0.a}")
                }
            }
        }
    }

    override fun onQueryPurchasesResponse(
        p0: f_2,
        p1: MutableList<Purchase>
    ) {
        when(mode) {
            0 -> {
                with(host) {
                    if (p0.a == 0) {
                        // Returns early when any purchase has b() equal to 1 and lists one of the
                        // three ids. For example, one purchase with b() 1 and [pro_discount_60]
                        // returns, while one with b() 2 and [pro] reaches refreshPro. In mode 0 a
                        // non-zero p0.a does nothing.
                        if (p1.any {
                                it.b() == 1 && it.a().any {
                                        str -> str == "pro" || str == "pro_discount_40" || str == "pro_discount_60"
                                }
                            }) return

                        val mainActivity = (context as e0_2).b as MainActivity
                        B_2.r(mainActivity.lifecycleScope, I_2.b, {
                            mainActivity.refreshPro()
                        }, 2)
                    }
                }
            }

            else -> {
                // Other modes run the same check but also tell the user. They call refreshPro and
                // show the no_pro string when nothing matches, relaunch when something does, and
                // show p0.a in an error message otherwise. The no_pro string is read through
                // host.activity, not this context.
                val context = host.context as e0_2

                if (p0.a == 0) {
                    val mainActivity = context.b as MainActivity
                    val response = p1.any {
                        it.b() == 1 && it.a().any {
                                str -> str == "pro" || str == "pro_discount_40" || str == "pro_discount_60"
                        }
                    }

                    if (!response) {
                        B_2.r(mainActivity.lifecycleScope, I_2.b, {
                            mainActivity.refreshPro()
                        }, 2)

                        context.f((host.activity as MainActivity).getString(R.string.no_pro))
                    } else {
                        mainActivity.relaunch()
                    }
                } else {
                    context.f("Error with response code ${p0.a}")
                }
            }
        }
    }
}
