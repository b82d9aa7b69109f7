/*
 * serializer() returns the static Ka.a_2 instance held in c0_2.a.
 */
package invoice;

public final class b0_2 {
    public final Ka.a_2 serializer() {
        return c0_2.a;
    }
}
