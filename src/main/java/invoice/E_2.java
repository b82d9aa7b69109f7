/*
 * serializer() returns the static Ka.a_2 instance held in F_2.a.
 */
package invoice;

public final class E_2 {
    public final Ka.a_2 serializer() {
        return F_2.a;
    }
}
