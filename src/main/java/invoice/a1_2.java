/*
 * Serializes Z8.p_2 as an int: a maps codes 0 to 7 to named constants, c writes the constant's
 * ordinal, and d returns the descriptor b built through sa.a_2.h.
 */
package invoice;

import Na.b_2;
import Qa.u_2;

public final class a1_2 implements Ka.a_2 {

    public static final a1_2 a = new a1_2();

    public static final Oa.g0_2 b = sa.a_2.h("InvoiceOrderTaxSystem", Ma.e_2.h);

    @Override
    public final Object a(b_2 decoder) {
        // Any code outside 0 to 7, such as the 8 that c writes for null or a negative number,
        // decodes to UNDEFINED.
        switch (decoder.q()) {
            case 0:
                return Z8.p_2.WITHOUT_NDS;
            case 1:
                return Z8.p_2.NSD_0;
            case 2:
                return Z8.p_2.NDS_10;
            case 3:
                return Z8.p_2.NDS_18;
            case 4:
                return Z8.p_2.NDS_10_100;
            case 5:
                return Z8.p_2.NDS_18_118;
            case 6:
                return Z8.p_2.NDS_20;
            case 7:
                return Z8.p_2.NDS_20_120;
            default:
                return Z8.p_2.UNDEFINED;
        }
    }

    @Override
    public final void c(u_2 encoder, Object value) {
        Z8.p_2 vatRate = (Z8.p_2) value;
        // A missing value is written as 8.
        encoder.k(vatRate != null ? vatRate.ordinal() : 8);
    }

    @Override
    public final Ma.g_2 d() {
        return b;
    }
}
