/*
 * Exposes the shared CoreService.INSTANCE through a final field.
 */
package app.services;

import core.CoreService;

public final class ServiceHolder {
    public final CoreService service = CoreService.INSTANCE;
}
