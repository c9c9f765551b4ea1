package image.source;

/**
 * Callback interface for image loading.
 */
public interface ImageLoadCallback {
    /**
     * Runs once the image has loaded.
     */
    void onSuccess();

    /**
     * Runs when the image fails to load.
     */
    void onError();
}
