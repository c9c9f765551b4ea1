/*
 * Single-method callback interface whose implementers receive a no-argument onDismiss call.
 */
package app.ui.hilt;

public interface DismissCallback {
    void onDismiss();
}
