/*
 * Stand-in, not the PDF pager library's remote file loader (pdfloader.PdfLoader; no registry here
 * serves it): a plain class with the members the app calls.
 */
package pdfloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pdfadapter.PdfDocumentHolder;

/**
 * Downloads a remote PDF into the app's cache folder on a background thread and reports progress,
 * the saved file or the failure to a PdfLoadCallback on the main thread. The file is named after
 * the last path segment of the URL. A file the renderer can't open is a failure (the viewer then
 * shows its PDF placeholder).
 */
public final class PdfLoader {
    public interface PdfLoadCallback {
        void onPdfLoaded(String filePath, String fileName);

        void onPdfLoadFailed(Exception e);

        void onProgressUpdate(int downloadedBytes, int totalBytes);
    }

    public final Context context;
    public final PdfLoadCallback callback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PdfLoader(Context context, PdfLoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void download(String url) {
        new Thread(() -> {
            try {
                File file = fetch(url);
                PdfDocumentHolder.open(file).close();
                mainHandler.post(() -> callback.onPdfLoaded(file.getAbsolutePath(), file.getName()));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onPdfLoadFailed(e));
            }
        }, "PdfLoader").start();
    }

    private File fetch(String url) throws Exception {
        String name = fileNameOf(url);
        File file = new File(context.getCacheDir(), name);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + code + " for " + url);
            }
            int total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8 * 1024];
                int downloaded = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    final int soFar = downloaded;
                    mainHandler.post(() -> callback.onProgressUpdate(soFar, total));
                }
            }
        } finally {
            connection.disconnect();
        }
        return file;
    }

    /** The last path segment of the URL, without its query; "document.pdf" when there is none. */
    private static String fileNameOf(String url) {
        String path = android.net.Uri.parse(url).getLastPathSegment();
        return path == null || path.isEmpty() ? "document.pdf" : path;
    }
}
