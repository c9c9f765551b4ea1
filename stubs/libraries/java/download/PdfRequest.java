/*
 * Stand-in, not the file downloader library (download.PdfRequest; no registry here serves it): a
 * plain class with the members the app calls, downloading for real with HttpURLConnection.
 */
package download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import callback.DocumentCallback;
import downloadmode.PdfDownloadMode;

/**
 * Downloads one file to dirPath/fileName on a background thread, replacing a file of that name,
 * and reports to the callback on the main thread. A failed download leaves no partial file.
 */
public final class PdfRequest {
    public final PdfRequestBuilder builder;
    public PdfDownloadMode downloadMode = PdfDownloadMode.FOREVER;

    public PdfRequest(PdfRequestBuilder builder) {
        this.builder = builder;
    }

    public void download(DocumentCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(builder.dirPath, builder.fileName);
            try {
                save(file);
                mainHandler.post(callback::loadDocumentPreview);
            } catch (IOException e) {
                Log.e("PdfRequest", "Download failed: " + builder.url, e);
                file.delete();
                mainHandler.post(callback::deleteDocument);
            }
        }, "PdfRequest").start();
    }

    private void save(File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(builder.url).openConnection();
        connection.setConnectTimeout(downloadMode.timeoutMillis);
        connection.setReadTimeout(downloadMode.timeoutMillis);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
