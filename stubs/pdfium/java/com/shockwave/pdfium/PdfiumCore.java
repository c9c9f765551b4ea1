/*
 * Stand-in, not the PDF renderer library: the native renderer cannot run here, so this plain class
 * does what the app asks of it (open a PDF from a file descriptor, size and draw its first page
 * into a bitmap for a thumbnail, close it) with Android's own android.graphics.pdf.PdfRenderer.
 * Sizes are in pixels at the screen density of the context it is made with.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class PdfiumCore {
    private final int densityDpi;

    public PdfiumCore(Context context) {
        this.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /** Throws IOException, as the library does, when the renderer can't open the file. */
    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        try {
            return new PdfDocument(new PdfRenderer(fd));
        } catch (LinkageError e) {
            // A host without the platform's PDF code (the JVM tests) can't open any file.
            throw new IOException("no PDF renderer on this host", e);
        }
    }

    /** Opens the first page, the one the thumbnails show. */
    public void openPage(PdfDocument document) {
        document.page = document.renderer.openPage(0);
    }

    public int getPageWidth(PdfDocument document) {
        return toPixels(document.page.getWidth());
    }

    public int getPageHeight(PdfDocument document) {
        return toPixels(document.page.getHeight());
    }

    /** Draws the open page over the whole width x height area of bitmap, on white. */
    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int width, int height) {
        bitmap.eraseColor(Color.WHITE);
        document.page.render(bitmap, new Rect(0, 0, width, height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
    }

    public void closeDocument(PdfDocument document) {
        if (document.page != null) {
            document.page.close();
            document.page = null;
        }
        document.renderer.close();
    }

    /** Page sizes are in points (1/72 inch). */
    private int toPixels(int points) {
        return Math.max(1, points * densityDpi / 72);
    }
}
