/*
 * Single-method callback interface whose implementers receive a no-argument onFinished call.
 */
package app.ui.hilt;

public interface FinishCallback {
    void onFinished();
}
