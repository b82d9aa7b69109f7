/*
 * Returns the shared VersionSerializer.INSTANCE as an a_2 on every call.
 */
package app.backup;

import Ka.a_2;

public final class SerializerProvider {

    public final a_2 serializer() {
        return VersionSerializer.INSTANCE;
    }
}
