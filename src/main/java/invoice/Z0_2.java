/*
 * Serializes Z8.o_2 as an int: a maps codes 0 to 5 to named constants and any other code to
 * UNDEFINED; c writes the ordinal; d returns b.
 */
package invoice;

import Na.b_2;
import Qa.u_2;

public final class Z0_2 implements Ka.a_2 {

    public static final Z0_2 a = new Z0_2();

    public static final Oa.g0_2 b = sa.a_2.h("InvoiceOrderTaxSystem", Ma.e_2.h);

    @Override
    public final Object a(b_2 decoder) {
        int i = decoder.q();
        // Example: 3 fails the first three tests and yields SINGLE_TAX_1; 9 or -1 falls through to
        // UNDEFINED.
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? Z8.o_2.UNDEFINED : Z8.o_2.PATENT : Z8.o_2.SINGLE_TAX_2 : Z8.o_2.SINGLE_TAX_1 : Z8.o_2.SIMPLIFIED_2 : Z8.o_2.SIMPLIFIED_1 : Z8.o_2.GENERAL;
    }

    @Override
    public final void c(u_2 encoder, Object value) {
        Z8.o_2 taxSystem = (Z8.o_2) value;
        // A missing value is written as 6.
        encoder.k(taxSystem != null ? taxSystem.ordinal() : 6);
    }

    @Override
    public final Ma.g_2 d() {
        return b;
    }
}
