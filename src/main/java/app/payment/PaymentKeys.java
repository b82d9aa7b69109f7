/*
 * Holds four static b0.a_2 constants, each built from a fixed int, a lambda from
 * PrimaryPaymentLambdas or SecondaryPaymentLambdas, and false.
 */
package app.payment;

public abstract class PaymentKeys {

    public static final b0.a_2 first = new b0.a_2(468350867, PrimaryPaymentLambdas.FIRST, false);

    public static final b0.a_2 second = new b0.a_2(-642170732, PrimaryPaymentLambdas.SECOND, false);

    public static final b0.a_2 third = new b0.a_2(-1678780753, SecondaryPaymentLambdas.FIRST, false);

    public static final b0.a_2 fourth = new b0.a_2(1313862799, SecondaryPaymentLambdas.SECOND, false);
}
