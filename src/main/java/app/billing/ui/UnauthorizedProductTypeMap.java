/*
 * Builds a lookup table from UnauthorizedProductType ordinals to the small case numbers 1 to 3
 * used when switching on that enum. Any slot not assigned stays 0.
 */
package app.billing.ui;

import ru.rustore.sdk.billingclient.impl.domain.model.UnauthorizedProductType;

public abstract class UnauthorizedProductTypeMap {
    public static final int[] $SwitchMap$ru$rustore$sdk$billingclient$impl$domain$model$UnauthorizedProductType;

    // Maps each product type ordinal to its switch case index.
    static {
        int[] is = new int[UnauthorizedProductType.values().length];
        try {
            is[UnauthorizedProductType.CONSUMABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UnauthorizedProductType.SUBSCRIPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[UnauthorizedProductType.NON_CONSUMABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$rustore$sdk$billingclient$impl$domain$model$UnauthorizedProductType = is;
    }
}
