/*
 * Stand-in, not the PDF pager library's remote pager (pdfviewer.RemotePdfPager; no registry here
 * serves it): a plain class with the members the app calls.
 */
package pdfviewer;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import pdfloader.PdfLoader;

/**
 * A page pager for a PDF on the network: it starts downloading the URL at once and tells the
 * callback when the file is in the cache; the caller then sets an adapter over that file.
 */
public final class RemotePdfPager extends ViewPager {
    public final PdfLoader loader;

    public RemotePdfPager(Context context, String url, PdfLoader.PdfLoadCallback callback) {
        super(context);
        this.loader = new PdfLoader(context, callback);
        loader.download(url);
    }
}
