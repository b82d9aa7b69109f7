/*
 * serializer() returns the static Ka.a_2 instance held in f0_2.a.
 */
package invoice;

public final class e0_2 {
    public final Ka.a_2 serializer() {
        return f0_2.a;
    }
}
