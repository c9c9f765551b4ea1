/*
 * Bottom sheet offering three file sources (document, camera, gallery) that reports the tapped one
 * to a Listener. The listener comes either from the one-argument constructor or, failing that,
 * from the parent fragment in onAttach. onCreateView inflates the layout, verifies that each
 * required view exists and builds the binding. onViewCreated then reads that binding to attach the
 * click handlers, so it depends on onCreateView having succeeded first.
 */
package app.ui.hilt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutines.AppUtils;
import app.ui.binding.FileTypeChooserBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.fenvaren.forex.R;

public final class FileTypeChooserSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Receives the choice; it stays null until the one-argument constructor or onAttach sets it,
     * and each picker row's handler dereferences it.
     */
    public Listener listener;

    /**
     * Null until onCreateView completes. Each read in onViewCreated checks for null and throws the
     * Kotlin uninitialized-property exception rather than continuing.
     */
    public FileTypeChooserBinding binding;

    /** Tag the sheet is shown under. */
    public static final String TAG = "FileTypeChooserSheet";

    /**
     * For a sheet shown from a fragment's child fragment manager: that parent fragment, a
     * Listener, gets the choice (see onAttach).
     */
    public FileTypeChooserSheet() {
        super();
    }

    /**
     * A listener given to the one-argument constructor takes precedence. Only when none was given
     * is the parent looked up: requireParentFragment throws IllegalStateException if there is no
     * parent fragment, and the cast throws ClassCastException if that parent is not a Listener.
     */
    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (this.listener == null) {
            this.listener = (Listener) requireParentFragment();
        }
    }

    /**
     * Supplies the listener directly, so onAttach keeps it instead of consulting the parent; a
     * null argument is rejected at once by checkNotNullParameter.
     */
    public FileTypeChooserSheet(Listener mListener) {
        super();
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.listener = mListener;
    }

    /**
     * Inflates without attaching to the container and looks up the required views in a fixed
     * order. Before each lookup the view's id is stored in i, so a null result falls through the
     * nesting to the throw with i naming the first missing view. For example, with both camera and
     * doc rows present but cl_gallery_picker absent, i is R.id.cl_gallery_picker and the message
     * reports that name.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_file_type_chooser_bottom_sheet, container, false);
        int i;
        i = R.id.cl_camera_picker;
        android.view.View findViewRecursive = AppUtils.findViewRecursive(rootView, R.id.cl_camera_picker);
        if (findViewRecursive != null) {
            ConstraintLayout p1 = (ConstraintLayout) findViewRecursive;
            i = R.id.cl_doc_picker;
            findViewRecursive = AppUtils.findViewRecursive(rootView, R.id.cl_doc_picker);
            if (findViewRecursive != null) {
                ConstraintLayout p2 = (ConstraintLayout) findViewRecursive;
                i = R.id.cl_gallery_picker;
                findViewRecursive = AppUtils.findViewRecursive(rootView, R.id.cl_gallery_picker);
                if (findViewRecursive != null) {
                    ConstraintLayout p3 = (ConstraintLayout) findViewRecursive;
                    i = R.id.iv_camera;
                    findViewRecursive = AppUtils.findViewRecursive(rootView, R.id.iv_camera);
                    if (findViewRecursive != null) {
                        AppCompatImageView p4 = (AppCompatImageView) findViewRecursive;
                        i = R.id.iv_close;
                        findViewRecursive = AppUtils.findViewRecursive(rootView, R.id.iv_close);
                        if (findViewRecursive != null) {
                            AppCompatImageView p5 = (AppCompatImageView) findViewRecursive;
                            i = R.id.iv_document;
                            findViewRecursive = AppUtils.findViewRecursive(rootView, R.id.iv_document);
                            // iv_document, tv_camera, tv_document, tv_gallery and tv_heading are
                            // only checked for presence; none of them is passed to the binding.
                            if (findViewRecursive != null) {
                                i = R.id.iv_gallery;
                                findViewRecursive = AppUtils.findViewRecursive(rootView, R.id.iv_gallery);
                                if (findViewRecursive != null) {
                                    AppCompatImageView p6 = (AppCompatImageView) findViewRecursive;
                                    i = R.id.tv_camera;
                                    findViewRecursive = AppUtils.findViewRecursive(rootView, R.id.tv_camera);
                                    if (findViewRecursive != null) {
                                        i = R.id.tv_document;
                                        findViewRecursive = AppUtils.findViewRecursive(rootView, R.id.tv_document);
                                        if (findViewRecursive != null) {
                                            i = R.id.tv_gallery;
                                            findViewRecursive = AppUtils.findViewRecursive(rootView, R.id.tv_gallery);
                                            if (findViewRecursive != null) {
                                                i = R.id.tv_heading;
                                                findViewRecursive = AppUtils.findViewRecursive(rootView, R.id.tv_heading);
                                                if (findViewRecursive != null) {
                                                    // The binding gets the root plus p1 to p6: the
                                                    // camera, doc and gallery rows, then the camera,
                                                    // close and gallery icons. The layout's root element
                                                    // must be a ConstraintLayout or this cast fails.
                                                    this.binding = new FileTypeChooserBinding((ConstraintLayout) rootView, p1, p2, p3, p4, p5, p6);
                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Attaches four handlers through AppUtils.setThrottledClickListener, re-reading and
     * null-checking the binding before each one.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FileTypeChooserBinding fileTypeChooserBinding = this.binding;
        if (fileTypeChooserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout clDocPicker = fileTypeChooserBinding.clDocPicker;
        Intrinsics.checkNotNullExpressionValue(clDocPicker, "binding.clDocPicker");
        // In every row handler dismiss runs before the listener callback, and both run on the same
        // click.
        AppUtils.setThrottledClickListener(clDocPicker, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            this.dismiss();
            this.listener.onDocumentPicked();
            return Unit.INSTANCE;
        });
        fileTypeChooserBinding = this.binding;
        if (fileTypeChooserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout clCameraPicker = fileTypeChooserBinding.clCameraPicker;
        Intrinsics.checkNotNullExpressionValue(clCameraPicker, "binding.clCameraPicker");
        AppUtils.setThrottledClickListener(clCameraPicker, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            this.dismiss();
            this.listener.onCameraPicked();
            return Unit.INSTANCE;
        });
        fileTypeChooserBinding = this.binding;
        if (fileTypeChooserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout clGalleryPicker = (ConstraintLayout) fileTypeChooserBinding.clGalleryPicker;
        Intrinsics.checkNotNullExpressionValue(clGalleryPicker, "binding.clGalleryPicker");
        AppUtils.setThrottledClickListener(clGalleryPicker, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            this.dismiss();
            this.listener.onGalleryPicked();
            return Unit.INSTANCE;
        });
        fileTypeChooserBinding = this.binding;
        if (fileTypeChooserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView ivClose = fileTypeChooserBinding.ivClose;
        Intrinsics.checkNotNullExpressionValue(ivClose, "binding.ivClose");
        // The close icon only dismisses; no listener method is called.
        AppUtils.setThrottledClickListener(ivClose, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            this.dismiss();
            return Unit.INSTANCE;
        });
    }

    /**
     * Implemented by whoever needs the chosen source; a picker-row tap calls exactly one of these
     * three methods.
     */
    public static interface Listener {
        void onGalleryPicked();

        void onCameraPicked();

        void onDocumentPicked();
    }
}
