/*
 * Lets a WebView page trigger message 4 on the browser fragment's handler. Each JavaScript call to
 * performClick posts it empty after 500 ms, whatever non-null string it is given.
 */
package app.ui.hilt;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;

import org.fenvaren.forex.ui.BrowserFragment;

public final class BrowserReloadBridge {
    public final BrowserFragment fragment;

   @JavascriptInterface
   public final void performClick(String string) {
      Intrinsics.checkNotNullParameter(string, "string");
      Handler handler = this.fragment.handler;
      // Throws if the fragment's handler is still null when the page calls in.
      Intrinsics.checkNotNull(handler);
      handler.sendEmptyMessageDelayed(4, 500L);
   }

    public BrowserReloadBridge(BrowserFragment fragment) {
        this.fragment = fragment;
    }
}
