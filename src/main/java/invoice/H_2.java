/*
 * serializer() returns the static Ka.a_2 instance held in I_2.a.
 */
package invoice;

public final class H_2 {
    public final Ka.a_2 serializer() {
        return I_2.a;
    }
}
