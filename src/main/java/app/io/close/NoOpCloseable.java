/*
 * A single shared instance whose close does nothing, for places that need an AutoCloseable or
 * Closeable; closing it any number of times has no effect.
 */
package app.io.close;

import java.io.Closeable;

public final class NoOpCloseable implements AutoCloseable, Closeable {
    public static final NoOpCloseable instance = new NoOpCloseable();

    @Override
    public void close() {
        // no-op
    }
}
