/*
 * Stand-in, not the PDF pager library's base adapter (pdfadapter.PdfDocumentHolder; no registry
 * here serves it): a plain class with the members the app calls.
 */
package pdfadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

/**
 * Opens a PDF from the app's cache folder with the platform renderer and renders its pages to
 * bitmaps on demand, keeping each page once rendered. A file that cannot be opened gives no pages.
 */
public abstract class PdfDocumentHolder extends PagerAdapter {
    public final Context context;
    public PdfRenderer renderer;
    public PdfPageCache pageCache;

    public PdfDocumentHolder(Context context, String fileName) {
        this.context = context;
        try {
            renderer = open(new File(context.getCacheDir(), fileName));
            pageCache = new PdfPageCache(renderer.getPageCount());
        } catch (IOException | RuntimeException e) {
            Log.e("PdfDocumentHolder", "Cannot open " + fileName, e);
        }
    }

    /**
     * The platform renderer over the file. Throws IOException where it can't open it, also on a
     * host without the platform's PDF code (the JVM tests), as the pdfium stand-in does.
     */
    public static PdfRenderer open(File file) throws IOException {
        try {
            return new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (LinkageError e) {
            throw new IOException("no PDF renderer on this host", e);
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    /** The page as a bitmap at the width of the screen, white behind the page's content. */
    public Bitmap renderPage(int index) {
        if (pageCache.bitmaps[index] == null) {
            PdfRenderer.Page page = renderer.openPage(index);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            pageCache.bitmaps[index] = bitmap;
        }
        return pageCache.bitmaps[index];
    }
}
