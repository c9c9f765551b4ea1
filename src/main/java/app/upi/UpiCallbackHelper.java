/*
 * Helper for a WebView checkout page: it passes a UPI intent result string into the page's
 * JavaScript callback. It also holds a shared converter that turns any Drawable into a Bitmap.
 */
package app.upi;

import kotlin.jvm.internal.Intrinsics;

public final class UpiCallbackHelper {
    public android.webkit.WebView webView;
    public android.app.Activity activity;
    public final int type = 1;
    public static final DrawableConverter converter = new DrawableConverter();

    public UpiCallbackHelper(android.app.Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "mContext");
        this.activity = activity;
    }

    public final void notifyUpiIntentResult(String s, android.webkit.WebView webView) {
        // Escape the value so it stays inside the JavaScript string literal.
        String escaped = String.valueOf(s).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        // Calls pnCheckoutShared.upiIntentCallback if the page defines it, otherwise
        // pnCheckoutCoreShared's; if neither is present, nothing runs. A null s is sent as the
        // text "null", and an input of a'b reaches the page as 'a\'b'.
        webView.loadUrl("javascript:if(typeof pnCheckoutShared != 'undefined' && pnCheckoutShared.upiIntentCallback){pnCheckoutShared.upiIntentCallback('" + escaped + "')}" + " else if(typeof pnCheckoutCoreShared != 'undefined' && pnCheckoutCoreShared.upiIntentCallback){pnCheckoutCoreShared.upiIntentCallback('" + escaped + "')}");
    }

    /**
     * Converts a Drawable to a Bitmap, reusing a BitmapDrawable's own bitmap where it exists.
     */
    public static final class DrawableConverter {
        public final android.graphics.Bitmap toBitmap(android.graphics.drawable.Drawable drawable) {
            android.graphics.Bitmap bitmap;
            if ((drawable instanceof android.graphics.drawable.BitmapDrawable) && ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap() != null) {
                // The existing bitmap is returned as is, without a copy, so later changes to it
                // show in both places.
                bitmap = ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap, "bitmapDrawable.bitmap");
            } else {
                // Sizeless drawables, such as those reporting -1, get 1x1; any sized one is drawn
                // at its intrinsic size.
                if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                    bitmap = android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888);
                } else {
                    bitmap = android.graphics.Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), android.graphics.Bitmap.Config.ARGB_8888);
                }
                Intrinsics.checkNotNull(bitmap);
                android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
                // Stretches the drawable over the whole canvas, so the 1x1 fallback scales it to a
                // single pixel.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            return bitmap;
        }
    }
}
