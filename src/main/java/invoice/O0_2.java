/*
 * serializer() returns the static Ka.a_2 instance held in P0_2.a.
 */
package invoice;

public final class O0_2 {
    public final Ka.a_2 serializer() {
        return P0_2.a;
    }
}
