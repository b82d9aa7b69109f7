/*
 * serializer() returns the static Ka.a_2 instance held in q_2.a.
 */
package invoice;

public final class p_2 {
    public final Ka.a_2 serializer() {
        return q_2.a;
    }
}
