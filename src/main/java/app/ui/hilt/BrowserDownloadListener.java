/*
 * Sends every WebView download to AppUtils.openUrl with the fragment's activity instead of
 * downloading inside the WebView. Only the URL is read; the user agent, content disposition, MIME
 * type and length are ignored.
 */
package app.ui.hilt;

import android.webkit.DownloadListener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.coroutines.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.fenvaren.forex.ui.BrowserFragment;

public final class BrowserDownloadListener implements DownloadListener {
    public final BrowserFragment fragment;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Fragment fragment = this.fragment;
        int i = BrowserFragment.INITIAL_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        FragmentActivity activity = fragment.getActivity();
        // Once the fragment is detached, getActivity returns null and the download request is
        // dropped without notice.
        if (activity != null) {
            // Throws if the WebView passes a null URL.
            Intrinsics.checkNotNullExpressionValue(url, "url");
            AppUtils.openUrl(activity, url);
        }
    }

    public BrowserDownloadListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }
}
