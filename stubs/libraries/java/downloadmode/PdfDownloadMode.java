/*
 * Stand-in, not the file downloader library's download mode (downloadmode.PdfDownloadMode; no
 * registry here serves it): a plain class with the members the app calls.
 */
package downloadmode;

/**
 * How long a download waits on the connection and on each read; 0 is no limit.
 */
public enum PdfDownloadMode {
    FOREVER(0);

    public final int timeoutMillis;

    PdfDownloadMode(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
