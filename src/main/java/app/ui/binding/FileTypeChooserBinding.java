/*
 * Carries the views of the file source chooser sheet as final fields, all set by the public
 * constructor. The class has no lookup method, so whoever creates it must find the views in the
 * inflated layout first.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of R.layout.fragment_file_type_chooser_bottom_sheet: the camera, document and gallery
 * rows, their icons and the close button.
 */
public final class FileTypeChooserBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clCameraPicker;
    public final ConstraintLayout clDocPicker;
    public final ConstraintLayout clGalleryPicker;
    public final AppCompatImageView ivCamera;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivGallery;

    /**
     * Stores the seven views as given, without checks. The three picker rows share a type, as do
     * the three icons, so swapped arguments still compile; the argument order must follow the
     * parameter names.
     */
    public FileTypeChooserBinding(ConstraintLayout root, ConstraintLayout clCameraPicker, ConstraintLayout clDocPicker, ConstraintLayout clGalleryPicker, AppCompatImageView ivCamera, AppCompatImageView ivClose, AppCompatImageView ivGallery) {
        this.root = root;
        this.clCameraPicker = clCameraPicker;
        this.clDocPicker = clDocPicker;
        this.clGalleryPicker = clGalleryPicker;
        this.ivCamera = ivCamera;
        this.ivClose = ivClose;
        this.ivGallery = ivGallery;
    }
}
