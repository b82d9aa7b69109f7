/*
 * serializer() returns the static Ka.a_2 instance held in S0_2.a.
 */
package invoice;

public final class R0_2 {
    public final Ka.a_2 serializer() {
        return S0_2.a;
    }
}
