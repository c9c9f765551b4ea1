/*
 * Injection entry point that HiltBrowserFragmentBase calls once on attach; it takes no target.
 */
package app.ui.hilt;

public interface BrowserFragmentComponent {
    void inject();
}
