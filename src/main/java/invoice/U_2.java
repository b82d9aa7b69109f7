/*
 * serializer() returns the static Ka.a_2 instance held in V_2.a.
 */
package invoice;

public final class U_2 {
    public final Ka.a_2 serializer() {
        return V_2.a;
    }
}
