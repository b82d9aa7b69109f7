/*
 * serializer() returns the static Ka.a_2 instance held in F0_2.a.
 */
package invoice;

public final class E0_2 {
    public final Ka.a_2 serializer() {
        return F0_2.a;
    }
}
