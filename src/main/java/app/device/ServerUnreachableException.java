/*
 * An IOException subclass with a fixed, user-facing message, so any handler for IOException also
 * catches it.
 */
package app.device;

import java.io.IOException;

public final class ServerUnreachableException extends IOException {

    public ServerUnreachableException() {
        super("Unable to contact server. Please try again later");
    }
}
