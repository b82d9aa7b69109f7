/*
 * serializer() returns the static Ka.a_2 instance held in C0_2.a.
 */
package invoice;

public final class B0 {
    public final Ka.a_2 serializer() {
        return C0_2.a;
    }
}
