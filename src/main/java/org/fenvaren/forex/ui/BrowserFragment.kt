/*
 * Shows a web page whose address comes in the fragment's "url" argument, hides a view from its
 * binding once the page loads or fails, and lets the page pick or photograph images and open popup
 * windows. Page events from PageEventClient reach the fragment only as delayed Handler messages
 * that handleMessage acts on, so the handler created in onCreate must exist before any load
 * starts. A file request from the page is parked in fileCallback, answered in onActivityResult and
 * then cleared. cameraPhotoPath carries the planned camera file from the chooser to that result.
 */
package org.fenvaren.forex.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.coroutines.AppUtils
import app.ui.binding.TripleViewBinding
import app.ui.hilt.BrowserClickBridge
import app.ui.hilt.BrowserDownloadListener
import app.ui.hilt.BrowserReloadBridge
import app.ui.hilt.HiltBrowserFragmentBase
import com.google.android.material.card.MaterialCardView
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.fenvaren.forex.R

/** WebView screen */
class BrowserFragment : HiltBrowserFragmentBase(R.layout.fragment_browser), Handler.Callback {


    /**
     * Built on the main looper in onCreate, which runs before onViewCreated, so the web clients'
     * handler!! calls find it set.
     */
    @JvmField
    var handler: Handler? = null
    private lateinit var binding: TripleViewBinding
    /**
     * Pending answer for the page's file input; at most one is kept, and it is cleared after each
     * result.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Stored with a "file:" prefix so Uri.parse turns it straight into a file URI when the camera
     * returns.
     */
    private var cameraPhotoPath: String? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding = bindViews(view)

        arguments?.getString("title")
        // A missing "url" argument throws here, so callers must always supply it.
        val url = arguments?.getString("url")!!
        val webView = binding.thirdView as WebView
        webView.isVerticalScrollBarEnabled = false
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(BrowserClickBridge(this), "back")
        webView.addJavascriptInterface(BrowserReloadBridge(this), "backtohome")
        webView.webViewClient = PageEventClient()
        // Cache and history are cleared before the first load, so each opening starts without
        // earlier pages on the back stack.
        webView.clearCache(true)
        webView.clearHistory()
        webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        webView.settings.setSupportMultipleWindows(true)
        webView.webChromeClient = FileChooserChromeClient()
        webView.setDownloadListener(BrowserDownloadListener(this))
        webView.loadUrl(url)


    }

    // Looks up every view of the layout and fails with the id of the first missing one
    private fun bindViews(view: View): TripleViewBinding {
        // missingId is moved forward before each lookup, so the exception names the first id not
        // found; card_webview and iv_bg are only checked for presence, not kept.
        var missingId = R.id.card_webview
        if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_webview) != null) {
            missingId = R.id.guideline
            val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
            if (guideline != null) {
                missingId = R.id.iv_bg
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_bg) != null) {
                    missingId = R.id.progress_bar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                    if (progressBar != null) {
                        missingId = R.id.web_view
                        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view)
                        if (webView != null) {
                            // The cast fails with ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            view as ConstraintLayout
                            return TripleViewBinding(guideline, progressBar, webView)
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    inner class PageEventClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Message 2 reaches handleMessage 200 ms after the page finishes.
            handler!!.sendEmptyMessageDelayed(2, 200)

        }

        override fun onReceivedError(
            view: WebView, request: WebResourceRequest, error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            // Load errors post message 3 after 500 ms, which handleMessage treats the same as
            // message 2.
            handler!!.sendEmptyMessageDelayed(3, 500)
        }

        // SSL errors cancel the load
        override fun onReceivedSslError(
            view: WebView, handler: SslErrorHandler, error: SslError
        ) {
            // cancel() stops the load, and the error path then hides the view just as for other
            // load errors.
            handler.cancel()
            this@BrowserFragment.handler!!.sendEmptyMessageDelayed(3, 500)
        }

        /**
         * Every navigation is loaded in this same WebView, and returning true keeps the system
         * from handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper(), this)
    }

    /**
     * 1 and 4 close the host activity, 2 and 3 hide binding.secondView, and any other code returns
     * false so it stays unhandled.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            activity?.finish()
            return true
        }
        if (msg.what == 4) {
            activity?.finish()
            return true
        }
        if (msg.what == 2 || msg.what == 3) {
            AppUtils.setVisibleOrGone(binding.secondView, false)
            return true
        }
        return false
    }


    inner class FileChooserChromeClient : android.webkit.WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {


            // Double check that we don't have any existing callbacks
            fileCallback?.onReceiveValue(null)
            fileCallback = filePathCallback

            var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent!!.resolveActivity(activity!!.packageManager) != null) {
                // Create the File where the photo should go
                var photoFile: File? = null
                try {
                    // If no file can be made, takePictureIntent becomes null below and the chooser
                    // offers only the gallery picker.
                    photoFile = createImageFile()
                    takePictureIntent.putExtra("PhotoPath", cameraPhotoPath)


                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    AppUtils.logDebug("TAG Unable to create Image File $ex")
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    cameraPhotoPath = "file:" + photoFile.absolutePath
                    takePictureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile)
                    )
                } else {
                    takePictureIntent = null
                }
            }

            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)

            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentSelectionIntent.type = "image/*"

            val intentArray: Array<Intent> =
                if (takePictureIntent != null) arrayOf(takePictureIntent) else emptyArray()

            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
            // INITIAL_CODE links this launch to the branch in onActivityResult.
            startActivityForResult(chooserIntent, INITIAL_CODE)
            return true
        }

        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {

            // Creating a new temporary WebView
            val newWebView = WebView(
                activity!!
            )

            // Adding the newly created WebView on the existing WebView
            view.addView(newWebView)

            // We get the transport of the new webview and set the WebView of that transport
            // as the newly created webview.
            val transport = resultMsg.obj as WebView.WebViewTransport
            // Handing the new WebView back through the transport and sending resultMsg makes the
            // page's new window load into it.
            transport.webView = newWebView
            resultMsg.sendToTarget()

            // Setting WebViewClient of the newly created webview to get the updates from the
            // URL in the newly created webview.
            newWebView.webViewClient = PopupWebViewClient(this@BrowserFragment)

            // Returning true as it is a new Window or Window of a different WebView
            // and thus is considered as a new window.
            return true

        }

        /**
         * Alerts keep WebChromeClient's default handling.
         */
        override fun onJsAlert(
            view: WebView, url: String, message: String, result: JsResult
        ): Boolean = super.onJsAlert(view, url, message, result)
    }

    class PopupWebViewClient(val fragment: BrowserFragment) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            // The URL is passed to AppUtils.openUrl on the activity; if the fragment is detached,
            // nothing is opened and the popup is still removed.
            fragment.activity?.let { activity ->
                with(AppUtils) { activity.openUrl(url) }
            }
            // Removing and destroying inside post runs after this callback returns, so the WebView
            // is not torn down while still in its own callback.
            view.post {
                (view.parent as? ViewGroup)?.removeView(view)
                view.destroy()
            }
            return true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Other request codes, or a result with no pending callback, go to the superclass.
        if (requestCode == INITIAL_CODE && fileCallback != null) {
            // Stays null when the user cancels, so the page's file input gets null, which counts
            // as no selection.
            var results: Array<Uri>? = null

            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                // A camera shot writes to EXTRA_OUTPUT and may return no intent, so the saved
                // photo path is used instead.
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    val photoPath = cameraPhotoPath
                    if (photoPath != null) {
                        val result = Uri.parse(photoPath)
                        results = arrayOf(result)
                    }
                } else {
                    // A picked file comes back as the intent's data string; without one, the
                    // camera path is the fallback.
                    val dataString = intent.dataString
                    if (dataString != null) {
                        val fileUri = Uri.parse(dataString)

                        results = arrayOf(fileUri)
                    } else {
                        val photoPath = cameraPhotoPath
                        if (photoPath != null) {
                            results = arrayOf(Uri.parse(photoPath))
                        }
                    }

                }
            }

            // The callback is always answered and then cleared, so the page can start another file
            // request.
            fileCallback!!.onReceiveValue(results)
            fileCallback = null
            return
        }

        super.onActivityResult(requestCode, resultCode, intent)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss", Locale.getDefault()
        ).format(Date())
        // createTempFile adds a generated part between the "JPEG_<yyyyMMdd_HHmmss>_" prefix and
        // ".jpg", so two shots taken in the same second still get distinct files.
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val imageFile: File =
            File.createTempFile(imageFileName /* prefix */, ".jpg" /* suffix */, storageDir /* directory */)
        return imageFile

    }

    companion object {
        /**
         * Request code shared by startActivityForResult and onActivityResult; it is separate from
         * the Handler message codes.
         */
        const val INITIAL_CODE = 1
    }

}
