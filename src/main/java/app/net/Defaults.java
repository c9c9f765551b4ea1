/*
 * Holds one shared CameraQuirks instance, created when the interface initializes.
 */
package app.net;

import app.camera.CameraQuirks;

public interface Defaults {

    static CameraQuirks instance = new CameraQuirks();
}
