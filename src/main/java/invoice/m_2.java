/*
 * serializer() returns the static Ka.a_2 instance held in n_2.a.
 */
package invoice;

public final class m_2 {
    public final Ka.a_2 serializer() {
        return n_2.a;
    }
}
