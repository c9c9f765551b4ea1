package image.source;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Source of an image: a resource id, a bitmap or a URI.
 */
public final class ImageSource {

    public final Uri uri;
    public final Bitmap bitmap;
    public final Integer resourceId;
    public boolean needsDecode;
    public int width;
    public int height;
    public boolean exifApplied;


    /**
     * A null bitmap throws here, because its dimensions are read at once.
     */
    public ImageSource(Bitmap bitmap) {
        needsDecode = false;
        this.bitmap = bitmap;
        this.uri = null;
        this.resourceId = null;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.exifApplied = false;
    }


    /**
     * Width and height stay 0 until something fills them in.
     */
    public ImageSource(int resId) {
        this.bitmap = null;
        this.uri = null;
        this.resourceId = resId;
        this.exifApplied = false;
        needsDecode = true;
    }

    public ImageSource(Uri uri) {
        // If a file URI points to no existing file, attempt to url decode the URI
        String uriString = uri.toString();
        boolean fileExists = true;
        // Only file URIs are checked. Other schemes are never decoded.
        if (uriString.startsWith("file:///")) {
            File uriFile = new File(uriString.substring(7));
            fileExists = uriFile.exists();
        }
        if (!fileExists) {
            try {
                // URLDecoder also turns '+' into a space. If decoding fails, the original URI is
                // kept.
                String decodedUri = URLDecoder.decode(uriString, "UTF-8");
                uri = Uri.parse(decodedUri);
            } catch (UnsupportedEncodingException e) {
                // Not much we can do about this, the decode has failed
            }
        }
        this.bitmap = null;
        this.uri = uri;
        this.resourceId = null;
        this.exifApplied = false;
        this.needsDecode = true;
    }


}
