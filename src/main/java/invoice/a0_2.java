/*
 * Declares six constants; Companion X_2's serializer() returns the Ka.a_2 stored in a.
 */
package invoice;

@Ka.e_2
public enum a0_2 {
    CARD,
    MOBILE,
    NEW,
    TPAY,
    SBOLPAY,
    SBP;

    public static final X_2 Companion = new X_2();

    // Lazily created serializer.
    public static final Object a = da.a_2.c(da.h_2.PUBLICATION, B9.f_2.j);

}
