/*
 * A single shared BillingUiState instance that adds no members of its own.
 */
package app.billing.ui;

public final class DefaultImplementation implements BillingUiState {

    public static final DefaultImplementation instance = new DefaultImplementation();
}
