/*
 * serializer() returns the static Ka.a_2 instance held in z_2.a.
 */
package invoice;

public final class y_2 {
    public final Ka.a_2 serializer() {
        return z_2.a;
    }
}
