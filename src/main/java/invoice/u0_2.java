/*
 * Declares an empty final class with no fields or methods.
 */
package invoice;

public final class u0_2 {
}
