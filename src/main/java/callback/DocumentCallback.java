package callback;

/**
 * Outcome of a document download: loadDocumentPreview once the file is saved, deleteDocument when
 * it could not be had (the caller then shows its placeholder instead).
 */
public interface DocumentCallback {
    void loadDocumentPreview();

    void deleteDocument();
}
