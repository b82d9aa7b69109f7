/*
 * Holds a PremiumUiState for the payment screen: the constructor stores four collaborators, seeds
 * the holder, wraps it in K_2 as readOnlyState and starts LoadPricesCoroutine; getState casts the
 * current value back, updateState writes another.
 */
package app.payment;

import Aa.B_2;

import Da.K_2;
import Da.P_2;
import Da.a0_2;

import analytics.Analytics;

import billing.BillingRepository;

import app.onboarding.OnboardingRepository;
import app.onboarding.StringResolver;

import androidx.lifecycle.T_2;
import androidx.lifecycle.ViewModel;

import ui.OptionStyle;

public final class PaymentViewModel extends ViewModel {
    public final Analytics analytics;

    public final BillingRepository billing;

    public final OnboardingRepository repository;

    public final StringResolver stringResolver;

    public final a0_2 state;

    public final K_2 readOnlyState;

    public PaymentViewModel(OnboardingRepository onboardingRepository, BillingRepository billing, Analytics analytics, StringResolver stringResolver) {
        this.repository = onboardingRepository;
        this.billing = billing;
        this.analytics = analytics;
        this.stringResolver = stringResolver;
        // 0x7ff has its low eleven bits set, so the first three tests are true and the fourth,
        // (0x7ff & 8) == 0, is false; each picks "".
        this.state = P_2.c(new PremiumUiState( (0x7ff & 1) != 0 ? "" : "499 руб", (0x7ff & 2) != 0 ? "" : "999 руб", (0x7ff & 4) != 0 ? "" : "-50%", (0x7ff & 8) == 0 ? "Премиум навсегда. Оплата через российский магазин приложений RuStore" : "", false, false, true, OptionStyle.PRIMARY, OptionStyle.PRIMARY, OptionStyle.SECONDARY, OptionStyle.SECONDARY));
        this.readOnlyState = new K_2( this.state);
        // Runs last, so the coroutine handed this finds state and readOnlyState already set.
        B_2.r(T_2.j( this), null, new LoadPricesCoroutine( this, null), 3);
    }

    public final PremiumUiState getState() {
        return (PremiumUiState) this.state.getValue();
    }

    /**
     * Re-reads state and passes that value plus the new one to state.i, repeating until it returns
     * true.
     */
    public final void updateState(PremiumUiState premiumUiState) {
        while (true) {
            a0_2 state = this.state;
            Object value = state.getValue();
            if (state.i(value, premiumUiState)) {
                return;
            }
        }
    }
}
