/*
 * A b_2 subclass that adds no fields or behaviour.
 */
package app.channel;

import P4.b_2;

public final class EmptyResult extends b_2 {}
