/*
 * Abstract type tied to b1 through Ka.e_2; its Companion is h0_2.
 */
package invoice;

@Ka.e_2(with = b1.class)
public abstract class A0_2 {

    public static final h0_2 Companion = new h0_2();
}
