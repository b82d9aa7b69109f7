/*
 * serializer() returns the static Ka.a_2 instance held in L_2.a.
 */
package invoice;

public final class K_2 {
    public final Ka.a_2 serializer() {
        return L_2.a;
    }
}
