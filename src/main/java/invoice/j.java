/*
 * serializer() returns the static Ka.a_2 instance held in k.a.
 */
package invoice;

public final class j {
    public final Ka.a_2 serializer() {
        return k.a;
    }
}
