/*
 * serializer() returns the static Ka.a_2 instance held in S_2.a.
 */
package invoice;

public final class Q_2 {
    public final Ka.a_2 serializer() {
        return S_2.a;
    }
}
