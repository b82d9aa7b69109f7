/*
 * serializer() returns the static Ka.a_2 instance held in e_2.a.
 */
package invoice;

public final class d_2 {
    public final Ka.a_2 serializer() {
        return e_2.a;
    }
}
