/*
 * serializer() returns the static Ka.a_2 instance held in t_2.a.
 */
package invoice;

public final class s_2 {
    public final Ka.a_2 serializer() {
        return t_2.a;
    }
}
