/*
 * Stand-in, not the PDF pager library's page cache (pdfadapter.PdfPageCache; no registry here
 * serves it): a plain class with the members the app calls.
 */
package pdfadapter;

import android.graphics.Bitmap;

/**
 * Rendered page bitmaps by page index, one slot per page; size is the number of slots.
 */
public final class PdfPageCache {
    public final Bitmap[] bitmaps;
    public final int size;

    public PdfPageCache(int size) {
        this.size = size;
        this.bitmaps = new Bitmap[size];
    }
}
