/*
 * serializer() reads K0_2.a through da.g_2.getValue and casts it to Ka.a_2.
 */
package invoice;

public final class H0_2 {
    public final Ka.a_2 serializer() {
        return (Ka.a_2) ((da.g_2) K0_2.a).getValue();
    }
}
