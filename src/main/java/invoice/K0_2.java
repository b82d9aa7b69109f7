/*
 * Declares eight constants; Companion H0_2's serializer() returns the Ka.a_2 held in a.
 */
package invoice;

@Ka.e_2
public enum K0_2 {
    CREATED,
    EXECUTED,
    CANCELLED,
    PAID,
    CONFIRMED,
    REVERSED,
    REFUNDED,
    WAIT;

    public static final H0_2 Companion = new H0_2();

    // Lazily created serializer.
    public static final Object a = da.a_2.c(da.h_2.PUBLICATION, B9.f_2.k);

}
