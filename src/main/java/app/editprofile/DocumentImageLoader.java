/*
 * Fills one of the profile screen's document slots with a preview of the matching downloaded PDF.
 * The slot number given at construction picks both the file, through the fragment's
 * getDocumentFileName, and the image view that receives the result. loadDocumentPreview renders a
 * page with Pdfium into a bitmap and hands it to Glide, using a placeholder drawable whenever that
 * rendering throws. deleteDocument passes the same slot number back to the fragment. The fragment
 * supplies the download directory, the file names and the view binding.
 */
package app.editprofile;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import callback.DocumentCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import app.ui.binding.OverviewBinding;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;

public final class DocumentImageLoader implements DocumentCallback {
    /**
     * Slot number used for the file name lookup and for picking the target image view; values
     * other than 1 to 4 land on the licence view.
     */
    public final int fileType;
    public final CustomerProfileFragment fragment;

    public DocumentImageLoader(CustomerProfileFragment customerProfileFragment, int i) {
        this.fragment = customerProfileFragment;
        this.fileType = i;
    }

    @Override
    public final void deleteDocument() {
        this.fragment.loadImage(this.fileType);
    }

    @Override
    public final void loadDocumentPreview() {
        AppCompatImageView imageView;
        // With no fragment view there is nothing to show the preview in, so the whole step is
        // skipped and no file is opened.
        if (this.fragment.getView() != null) {
            RequestManager with = Glide.with(this.fragment.requireActivity());
            // The URI uses the app's package name as the FileProvider authority for
            // downloadDirectory + "/" + the slot's file name. getUriForFile throws if that
            // authority or path is not configured, and since this runs outside the try, such a
            // failure does not turn into the placeholder.
            Uri UriFromFile = FileProvider.getUriForFile(this.fragment.requireActivity(), this.fragment.requireActivity().getApplicationContext().getPackageName(), new File(this.fragment.getDownloadDirectory() + "/" + this.fragment.getDocumentFileName(this.fileType)));
            Intrinsics.checkNotNullExpressionValue(UriFromFile, "getUriForFile(\n         …Name(fileType))\n        )");
            PdfiumCore pdfiumCore = new PdfiumCore(this.fragment.requireActivity());
            // Render the document to a bitmap, or fall back to the placeholder
            Object model;
            // Declared outside the try so the finally block can close it; it stays null when
            // opening fails, and then nothing is closed.
            PdfDocument document = null;
            try {
                // The file is opened read-only through the content resolver; a missing or
                // unreadable file throws here and leads to the placeholder.
                document = pdfiumCore.newDocument(this.fragment.requireActivity().getContentResolver().openFileDescriptor(UriFromFile, "r"));
                pdfiumCore.openPage(document);
                int pageWidth = pdfiumCore.getPageWidth(document);
                int pageHeight = pdfiumCore.getPageHeight(document);
                // The bitmap matches the page size pdfium reports, at four bytes per pixel, so a
                // 600 by 800 page needs 1,920,000 bytes.
                Bitmap createBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
                model = createBitmap;
                pdfiumCore.renderPageBitmap(document, createBitmap, pageWidth, pageHeight);
                Intrinsics.checkNotNullExpressionValue(model, "bmp");
            } catch (Exception unused) {
                model = Integer.valueOf(R.drawable.ic_pdf_placeholder);
            } finally {
                if (document != null) {
                    pdfiumCore.closeDocument(document);
                }
            }
            // Glide accepts either model type here: the rendered Bitmap or the Integer resource id
            // of the placeholder.
            RequestBuilder<Drawable> load = with.asDrawable().load(model);
            // Slot map: 1 PAN, 2 passport, 3 Aadhaar, 4 voter ID; 5 and every other value go to the
            // licence. A missing binding throws.
            int i = this.fileType;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                OverviewBinding overviewBinding = this.fragment.binding;
                                if (overviewBinding != null) {
                                    imageView = overviewBinding.ivLicense;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                OverviewBinding overviewBinding2 = this.fragment.binding;
                                if (overviewBinding2 != null) {
                                    imageView = overviewBinding2.ivLicense;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            OverviewBinding overviewBinding3 = this.fragment.binding;
                            if (overviewBinding3 != null) {
                                imageView = overviewBinding3.ivVoterId;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        OverviewBinding overviewBinding4 = this.fragment.binding;
                        if (overviewBinding4 != null) {
                            imageView = overviewBinding4.ivAadhaar;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    OverviewBinding overviewBinding5 = this.fragment.binding;
                    if (overviewBinding5 != null) {
                        imageView = overviewBinding5.ivPassport;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                OverviewBinding overviewBinding6 = this.fragment.binding;
                if (overviewBinding6 != null) {
                    imageView = overviewBinding6.ivPancard;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Glide loads into the chosen view asynchronously, while the PDF rendering above has
            // already run on the calling thread.
            load.into(imageView);
        }
    }
}
