/*
 * serializer() returns the static Ka.a_2 instance held in w_2.a.
 */
package invoice;

public final class v_2 {
    public final Ka.a_2 serializer() {
        return w_2.a;
    }
}
