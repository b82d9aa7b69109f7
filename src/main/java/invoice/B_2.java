/*
 * serializer() returns the static Ka.a_2 instance held in C_2.a.
 */
package invoice;

public final class B_2 {
    public final Ka.a_2 serializer() {
        return C_2.a;
    }
}
