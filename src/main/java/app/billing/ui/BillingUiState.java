package app.billing.ui;

/**
 * The billing screen's state; its implementations declare what they hold.
 */
public interface BillingUiState {
}
