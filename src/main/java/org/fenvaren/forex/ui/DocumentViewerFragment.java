/*
 * Shows one document, either as a paged PDF downloaded from a URL or as a zoomable image loaded
 * with Glide, under a toolbar heading chosen from the document type. onViewCreated looks up the
 * views by ID, reads doc_type, file_type and url from the arguments, and picks a branch: file type
 * "2" builds a RemotePdfPager that reports back to this fragment, and any other value loads the
 * URL into the image view. The PDF callbacks then either put the pager into its container or fall
 * back to a placeholder image. pdfAdapter is set in onPdfLoaded and read by onDestroyView, which
 * frees its page bitmaps and renderer.
 */
package org.fenvaren.forex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jsibbold.zoomage.ZoomageView;

import java.util.Objects;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import app.ui.binding.CurrencyDetailsBinding;
import app.ui.binding.CurrencyItemBinding;
import app.ui.hilt.DocumentViewerNavigateUpClick;

import pdfadapter.DocumentPagerAdapter;
import pdfadapter.PdfDocumentHolder;
import pdfadapter.PdfPageCache;

import pdfloader.PdfLoader;

import pdfviewer.RemotePdfPager;

import app.coroutines.AppUtils;

/**
 * Acts as its own PdfLoader.PdfLoadCallback, so loader progress, failure and success all come back
 * here. The public fields are filled in onViewCreated and read by those callbacks.
 */
public final class DocumentViewerFragment extends Fragment implements PdfLoader.PdfLoadCallback {
    /**
     * Null until onViewCreated finds every view. The callbacks read it without a null check, so
     * they must run after the view is created.
     */
    public CurrencyItemBinding binding;
    /**
     * Without arguments, docType matches no heading and fileType is not "2", so the image branch
     * runs with the default url.
     */
    public String docType = "";
    public String url = "";
    public String fileType = "";
    /**
     * Only created in the PDF branch. onPdfLoaded calls setAdapter on it, so that callback needs
     * this branch to have run.
     */
    public RemotePdfPager remotePdfViewPager;
    /**
     * A null value means there is nothing for onDestroyView to release.
     */
    public DocumentPagerAdapter pdfAdapter;

    /**
     * Passing the layout to the super constructor lets Fragment inflate it, so no onCreateView
     * override is needed.
     */
    public DocumentViewerFragment() {
        super(R.layout.fragment_document_viewer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The lookups are nested so a missing view falls through to the throw for its own ID. For
        // example, if pb_loader is absent, control skips every inner block and reaches the throw
        // that names pb_loader.
        ZoomageView imageView = (ZoomageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_image_viewer);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linearLayout);
            if (linearLayout != null) {
                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pb_loader);
                if (progressBar != null) {
                    LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pdf_layout);
                    if (linearLayout2 != null) {
                        // The toolbar's children are looked up inside s, not the root. i is
                        // updated before each lookup so the single throw after this block names
                        // whichever child was missing.
                        View s = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (s != null) {
                            int i = R.id.iv_back;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(s, i);
                            if (appCompatImageView != null) {
                                i = R.id.tv_heading;
                                TypefacedTextView typefacedTextView = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(s, i);
                                if (typefacedTextView != null) {
                                    i = R.id.view_toolbar_divider;
                                    View view2 = androidx.viewbinding.ViewBindings.findChildViewById(s, i);
                                    if (view2 != null) {
                                        // Later code reads the image view as binding.icon, the
                                        // progress bar as binding.hint, a LinearLayout as
                                        // binding.value and the toolbar binding as binding.extra.
                                        // Inside the toolbar binding, amountHint takes the heading
                                        // and icon is the back button.
                                        binding = new CurrencyItemBinding((ConstraintLayout) view, imageView, linearLayout, progressBar, linearLayout2, new CurrencyDetailsBinding((ConstraintLayout) s, appCompatImageView, typefacedTextView, view2));
                                        AppUtils.setVisibleOrGone(view2, false);
                                        // Arguments are optional as a whole, but once present all
                                        // three keys are required. A missing key makes
                                        // requireNonNull throw rather than keep the empty default.
                                        if (getArguments() != null) {
                                            String string = requireArguments().getString("doc_type");
                                            Objects.requireNonNull(string);
                                            docType = string;
                                            String string2 = requireArguments().getString("file_type");
                                            Objects.requireNonNull(string2);
                                            fileType = string2;
                                            String string3 = requireArguments().getString("url");
                                            Objects.requireNonNull(string3);
                                            url = string3;
                                        }
                                        // Matching is exact and case-sensitive, so for example
                                        // "pan" matches no branch and the heading text is left as
                                        // it is.
                                        if (Objects.equals(docType, "PAN")) {
                                            CurrencyDetailsBinding currencyDetailsBinding = (CurrencyDetailsBinding) binding.extra;
                                            currencyDetailsBinding.amountHint.setText(getString(R.string.pan_card));
                                        } else if (Objects.equals(docType, "PASSPORT")) {
                                            CurrencyDetailsBinding currencyDetailsBinding2 = (CurrencyDetailsBinding) binding.extra;
                                            currencyDetailsBinding2.amountHint.setText(getString(R.string.passport));

                                        } else if (Objects.equals(docType, "AADHAAR")) {
                                            CurrencyDetailsBinding currencyDetailsBinding3 = (CurrencyDetailsBinding) binding.extra;
                                            currencyDetailsBinding3.amountHint.setText(getString(R.string.aadhaar));

                                        } else if (Objects.equals(docType, "VOTERID")) {
                                            CurrencyDetailsBinding currencyDetailsBinding4 = (CurrencyDetailsBinding) binding.extra;
                                            currencyDetailsBinding4.amountHint.setText(getString(R.string.voter_id));

                                        } else if (Objects.equals(docType, "DRIVINGLICENSE")) {
                                            CurrencyDetailsBinding currencyDetailsBinding5 = (CurrencyDetailsBinding) binding.extra;
                                            currencyDetailsBinding5.amountHint.setText(getString(R.string.driving_license));

                                        } else if (Objects.equals(docType, "VISA")) {
                                            CurrencyDetailsBinding currencyDetailsBinding6 = (CurrencyDetailsBinding) binding.extra;
                                            currencyDetailsBinding6.amountHint.setText(getString(R.string.visa));

                                        } else if (Objects.equals(docType, "TICKET")) {
                                            CurrencyDetailsBinding currencyDetailsBinding7 = (CurrencyDetailsBinding) binding.extra;
                                            currencyDetailsBinding7.amountHint.setText(getString(R.string.ticket));

                                        } else if (Objects.equals(docType, "INVOICE")) {
                                            // The payment screen of send money shows its invoice under this name.
                                            ((CurrencyDetailsBinding) binding.extra).amountHint.setText(getString(R.string.doc_invoice));
                                        }

                                        // File type "2" shows the spinner and pager container,
                                        // hides the image view, and starts the pager on the URL.
                                        // Any other value, including empty, takes the image path.
                                        if (Objects.equals(fileType, "2")) {
                                            ProgressBar progressBar2 = (ProgressBar) binding.hint;
                                            AppUtils.setVisibleOrGone(progressBar2, true);
                                            LinearLayout linearLayout3 = (LinearLayout) binding.value;
                                            AppUtils.setVisibleOrGone(linearLayout3, true);
                                            ZoomageView zoomageView = (ZoomageView) binding.icon;
                                            AppUtils.setVisibleOrGone(zoomageView, false);
                                            // The cast selects the callback interface this class
                                            // implements. The pager is not added to the layout
                                            // here; onPdfLoaded does that once loading finishes.
                                            remotePdfViewPager = new RemotePdfPager(requireContext(), url, (PdfLoader.PdfLoadCallback) this);

                                        } else {
                                            // Image path: the pager container is hidden and the
                                            // zoomable view shown. The Glide placeholder gives the
                                            // loading feedback instead of the progress bar.
                                            LinearLayout linearLayout4 = (LinearLayout) binding.value;
                                            AppUtils.setVisibleOrGone(linearLayout4, false);
                                            ZoomageView zoomageView2 = (ZoomageView) binding.icon;
                                            AppUtils.setVisibleOrGone(zoomageView2, true);
                                            Context context = requireContext();
                                            // fitCenter scales the image to fit inside the view
                                            // while keeping its aspect ratio. dontAnimate skips
                                            // Glide's transition, so the placeholder spinner is
                                            // swapped straight for the image.
                                            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url).fitCenter();
                                            RequestBuilder<Drawable> placeholderRequest = requestBuilder.placeholder(loadingPlaceholder()).dontAnimate();
                                            ZoomageView zoomageView3 = (ZoomageView) binding.icon;
                                            placeholderRequest.into(zoomageView3);
                                        }
                                        CurrencyDetailsBinding currencyDetailsBinding8 = (CurrencyDetailsBinding) binding.extra;
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) currencyDetailsBinding8.icon;
                                        // Wired after either branch, so the back button works
                                        // whether the document is a PDF or an image. The click
                                        // handler receives this fragment.
                                        AppUtils.setThrottledClickListener(appCompatImageView2, new DocumentViewerNavigateUpClick(this));
                                        return;
                                    }
                                }
                            }

                            // Reached when the toolbar exists but one of its children does not. i
                            // holds the failed ID; for example, if iv_back was found but
                            // tv_heading was not, the message names tv_heading.
                            throw new NullPointerException("Missing required view with ID: ".concat(s.getResources().getResourceName(i)));
                        }

                        int i = R.id.toolbar;
                        // The throws below each name a fixed ID, in the reverse order of the
                        // nested lookups above.
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                    }

                    int i = R.id.pdf_layout;
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                }

                int i = R.id.pb_loader;
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }

            int i = R.id.linearLayout;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }

        int i = R.id.iv_image_viewer;
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** A spinning ring shown while the image loads. */
    private CircularProgressDrawable loadingPlaceholder() {
        // Built on the activity, so requireActivity throws if the fragment is detached.
        // CircularProgressDrawable takes stroke width and radius in pixels. start() is needed for
        // the ring to spin.
        CircularProgressDrawable placeholder = new CircularProgressDrawable(requireActivity());
        placeholder.setStrokeWidth(5f);
        placeholder.setCenterRadius(30f);
        placeholder.start();
        return placeholder;
    }

    @Override
    public void onProgressUpdate(int downloadedBytes, int totalBytes) {
        // Only the downloaded byte count is passed on, once for each progress report from the
        // loader.
        AppUtils.toJsonLog(downloadedBytes);
    }

    @Override
    public void onPdfLoadFailed(Exception e) {
        // On failure the spinner and pager container are hidden, and the image view shows a PDF
        // placeholder drawable instead.
        ProgressBar progressBar = (ProgressBar) binding.hint;
        AppUtils.setVisibleOrGone(progressBar, false);
        LinearLayout linearLayout = (LinearLayout) binding.value;
        AppUtils.setVisibleOrGone(linearLayout, false);
        ZoomageView zoomageView = (ZoomageView) binding.icon;
        AppUtils.setVisibleOrGone(zoomageView, true);
        // Glide is given the activity, so the placeholder load is skipped while the fragment has
        // none.
        if (getActivity() != null) {
            FragmentActivity it = getActivity();
            Objects.requireNonNull(it);
            Glide.with(it).load(R.drawable.ic_pdf_placeholder).fitCenter().into((ZoomageView) binding.icon);
        }
    }

    @Override
    public void onPdfLoaded(String filePath, String fileName) {
        ProgressBar progressBar = (ProgressBar) binding.hint;
        AppUtils.setVisibleOrGone(progressBar, false);
        if (getActivity() != null) {
            // Only the last path segment reaches the adapter. For example, "/cache/docs/a.pdf"
            // gives "a.pdf"; a path with no slash gives lastIndexOf of -1, so substring(0) keeps
            // the whole path.
            String FileName = filePath.substring(filePath.lastIndexOf('/') + 1);
            pdfAdapter = new DocumentPagerAdapter(getActivity(), FileName);
            // The container is then cleared without a layout request, and the pager is added with
            // width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT).
            remotePdfViewPager.setAdapter(pdfAdapter);
            ((LinearLayout) binding.value).removeAllViewsInLayout();
            ((LinearLayout) binding.value).addView(remotePdfViewPager, -1, -2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Held through its PdfDocumentHolder type, whose pageCache and renderer fields are
        // released below.
        PdfDocumentHolder adapter = pdfAdapter;
        if (adapter != null) {
            // Release the cached page bitmaps before closing the renderer
            PdfPageCache pageCache = adapter.pageCache;
            if (pageCache != null) {
                // Walks slots 0 to pageCache.size - 1, recycling each non-null bitmap and nulling
                // its slot so a recycled bitmap cannot be drawn again.
                for (int i = 0; i < pageCache.size; i++) {
                    Bitmap[] bitmaps = pageCache.bitmaps;
                    if (bitmaps[i] != null) {
                        bitmaps[i].recycle();
                        pageCache.bitmaps[i] = null;
                    }
                }
            }
            PdfRenderer renderer = adapter.renderer;
            if (renderer != null) {
                // Closed only after the loop above has run.
                renderer.close();
            }
            // Clearing the field makes a later onDestroyView skip this block, so the bitmaps and
            // renderer are not released twice.
            pdfAdapter = null;
        }
    }
}
