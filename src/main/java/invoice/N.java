/*
 * serializer() returns the static Ka.a_2 instance held in O.a.
 */
package invoice;

public final class N {
    public final Ka.a_2 serializer() {
        return O.a;
    }
}
