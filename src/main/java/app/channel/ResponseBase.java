/*
 * Closeable base whose subclasses supply a body and a buffered source.
 */
package app.channel;

import P4.b_2;
import java.io.Closeable;

public abstract class ResponseBase implements Closeable {
   public abstract b_2 getBody();

   public abstract fb.h_2 getBufferedSource();
}
