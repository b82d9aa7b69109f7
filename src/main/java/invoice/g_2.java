/*
 * serializer() returns the static Ka.a_2 instance held in h_2.a.
 */
package invoice;

public final class g_2 {
    public final Ka.a_2 serializer() {
        return h_2.a;
    }
}
