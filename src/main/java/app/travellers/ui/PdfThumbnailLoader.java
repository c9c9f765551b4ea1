/*
 * Shows a preview of one of two downloaded temporary PDFs in the traveller details card.
 * loadDocumentPreview opens the file chosen by fileType through a FileProvider URI and renders a
 * page into a bitmap with Pdfium. Glide then loads that bitmap, or a placeholder icon if anything
 * fails, into icon1 or icon2 of the fragment's binding. deleteDocument instead asks the fragment
 * to show its placeholder for the same slot.
 */
package app.travellers.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import callback.DocumentCallback;

import java.io.File;
import java.io.IOException;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;

import app.ui.binding.DetailCardBinding;

public final class PdfThumbnailLoader implements DocumentCallback {

    public final TravellerDetailsFragment fragment;
    /**
     * 1 selects pantemp.pdf and icon1; every other value selects passtemp.pdf and icon2.
     */
    public final int fileType;

    public PdfThumbnailLoader(TravellerDetailsFragment ruleFragment, int i) {
        fragment = ruleFragment;
        fileType = i;
    }

    @Override
    public final void loadDocumentPreview() {
        // Without a host activity there is no context for Glide, the content resolver or Pdfium,
        // so nothing is loaded.
        if (fragment.getActivity() == null) {
            return;
        }
        FragmentActivity fragmentActivity = fragment.getActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentActivity);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(fragmentActivity);
        String pkg = fragment.requireActivity().getApplicationContext().getPackageName();
        StringBuilder pdfPath = new StringBuilder();
        pdfPath.append(fragment.getDownloadDir());
        pdfPath.append('/');
        pdfPath.append(fileType == 1 ? "pantemp.pdf" : "passtemp.pdf");
        File pdfFile = new File((pdfPath.toString()));
        // The package name is used as the FileProvider authority, so the file must lie under a
        // path that provider exposes, or this call throws before the try block.
        Uri uri = FileProvider.getUriForFile(fragment.requireActivity(), pkg, pdfFile);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         \u2026Name(fileType))\n        )");
        PdfiumCore pdfiumCore = new PdfiumCore(fragment.requireActivity());
        // Render the PDF to a bitmap, or fall back to the placeholder icon
        Object thumbnail;
        ParcelFileDescriptor fd = null;
        PdfDocument pdfDocument = null;
        try {
            fd = fragment.requireActivity().getContentResolver().openFileDescriptor(uri, "r");
            pdfDocument = pdfiumCore.newDocument(fd);
            pdfiumCore.openPage(pdfDocument);
            int width = pdfiumCore.getPageWidth(pdfDocument);
            int height = pdfiumCore.getPageHeight(pdfDocument);
            // The bitmap matches the page's pixel size at four bytes each, so a 600 by 800 page
            // takes about 1.9 MB.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pdfiumCore.renderPageBitmap(pdfDocument, bmp, width, height);
            thumbnail = bmp;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thumbnail, "bmp");
        } catch (Exception e) {
            // Any failure while opening or rendering leaves a drawable resource ID instead, which
            // Glide loads the same way it loads the bitmap.
            thumbnail = R.drawable.ic_pdf_placeholder;
        } finally {
            // Only one is closed: the document when it was built, otherwise the bare descriptor;
            // errors while closing are ignored.
            if (pdfDocument != null) {
                pdfiumCore.closeDocument(pdfDocument);
            } else if (fd != null) {
                try {
                    fd.close();
                } catch (IOException ignored) {
                }
            }
        }
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(thumbnail);
        AppCompatImageView imageView;
        if (fileType == 1) {
            DetailCardBinding binding = fragment.binding;
            // The binding must be set before this runs; otherwise an uninitialized-property
            // exception is thrown and the throw after it is never reached.
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            imageView = binding.icon1;
        } else {
            DetailCardBinding binding = fragment.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            imageView = binding.icon2;
        }
        requestBuilder.into(imageView);
    }

    @Override
    public final void deleteDocument() {
        fragment.showPdfPlaceholder(fileType);
    }
}
