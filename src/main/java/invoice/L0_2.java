/*
 * serializer() returns the static Ka.a_2 instance held in M0_2.a.
 */
package invoice;

public final class L0_2 {
    public final Ka.a_2 serializer() {
        return M0_2.a;
    }
}
