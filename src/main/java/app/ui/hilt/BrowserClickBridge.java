/*
 * Lets a WebView page call performClick from JavaScript. Each call posts empty message 1 to the
 * browser fragment's handler after 500 ms, whatever non-null string it is given.
 */
package app.ui.hilt;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;

import org.fenvaren.forex.ui.BrowserFragment;

public final class BrowserClickBridge {
    public final BrowserFragment fragment;

    @JavascriptInterface
   public final void performClick(String string) {
      Intrinsics.checkNotNullParameter(string, "string");
      Handler handler = this.fragment.handler;
      // A null handler throws here rather than dropping the call.
      Intrinsics.checkNotNull(handler);
      handler.sendEmptyMessageDelayed(1, 500L);
   }

    public BrowserClickBridge(BrowserFragment fragment) {
        this.fragment = fragment;
    }
}
