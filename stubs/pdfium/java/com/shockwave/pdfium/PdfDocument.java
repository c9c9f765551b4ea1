/*
 * Stand-in, not the PDF renderer library: an open PDF of the plain PdfiumCore stand-in (see
 * PdfiumCore). It holds the platform renderer over the file and the page that is open.
 */
package com.shockwave.pdfium;

import android.graphics.pdf.PdfRenderer;

public final class PdfDocument {
    final PdfRenderer renderer;
    PdfRenderer.Page page;

    PdfDocument(PdfRenderer renderer) {
        this.renderer = renderer;
    }
}
