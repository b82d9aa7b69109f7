/*
 * serializer() returns the static Ka.a_2 instance held in V0_2.a.
 */
package invoice;

public final class U0_2 {
    public final Ka.a_2 serializer() {
        return V0_2.a;
    }
}
