/*
 * Holds two objects and passes them unchanged to the F0.b_2 constructor.
 */
package app.glide.loader;

public final class LoaderKeyPair extends F0.b_2 {
    public LoaderKeyPair(Object first, Object second) {
        super(first, second);
    }
}
