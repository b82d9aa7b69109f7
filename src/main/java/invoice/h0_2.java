/*
 * serializer() builds a new b1 on every call rather than sharing one.
 */
package invoice;

public final class h0_2 {
    public final Ka.a_2 serializer() {
        return new b1();
    }
}
