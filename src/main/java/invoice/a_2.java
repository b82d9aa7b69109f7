/*
 * serializer() returns the static Ka.a_2 instance held in b_2.a.
 */
package invoice;

public final class a_2 {
    public final Ka.a_2 serializer() {
        return b_2.a;
    }
}
