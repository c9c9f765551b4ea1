/*
 * Stand-in, not the file downloader library's request builder (download.PdfRequestBuilder; no
 * registry here serves it): a plain class with the members the app calls.
 */
package download;

/**
 * What to download and where to: the URL, the folder and the file name in it.
 */
public final class PdfRequestBuilder {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public PdfRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
