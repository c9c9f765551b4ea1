/*
 * Declares the hook through which HiltBottomSheetDialogBase injects a FileUploadSheet when it
 * attaches.
 */
package app.ui.hilt;

public interface BottomSheetInjector {
    void inject(FileUploadSheet fileUploadSheet);
}
