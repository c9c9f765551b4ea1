/*
 * Shows a camera preview screen with one capture button and saves each photo as a JPEG into an app
 * folder. onCreate inflates the layout and checks the three required views in turn, failing with
 * the name of the first missing one. It then picks the output directory, registers a listener on
 * the camera provider future and wires a throttled click handler. The handler reads imageCapture
 * and outputDirectory, so a photo is taken only once imageCapture is non-null.
 */
package org.fenvaren.forex.ui.camera;

import app.coroutines.AppUtils;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.callbacks.DispatchRunnable;

import camera.ImageSaveCallback;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import binding.ContentBinding;

import org.fenvaren.forex.R;


public final class CameraIntermediateActivity extends Hilt_CameraIntermediateActivity {
    public static final int DEFAULT_FLAGS = 0;
    public ContentBinding binding;
    /**
     * The millisecond field lets captures made within the same second get different names; the
     * pattern is formatted with the default locale.
     */
    public final String dateFormatPattern = "yy-MM-dd-HH-mm-ss-SSS";
    public ImageCapture imageCapture;

    public File outputDirectory;
    public Uri savedUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Inflated without a parent, so this root is later passed to setContentView as it is.
        View inflate = getLayoutInflater().inflate(R.layout.activity_camera_intermediate, null, false);
        int id = R.id.bt_capture;
        // id is set before each lookup, so the error at the end of the method names whichever view
        // was absent.
        ImageView bt_capture = (ImageView) AppUtils.findViewRecursive(inflate, id);


        if (bt_capture != null) {
            id = R.id.pv_view_finder;
            PreviewView pv_view_finder = (PreviewView) AppUtils.findViewRecursive(inflate, id);

            if (pv_view_finder != null) {
                id = R.id.rl_button_container;
                RelativeLayout rl_button_container = (RelativeLayout) AppUtils.findViewRecursive(inflate, id);

                if (rl_button_container != null) {
                    // The root is cast to ConstraintLayout, so the layout's root element must be
                    // of that type.
                    this.binding = new ContentBinding((ConstraintLayout) inflate, bt_capture, pv_view_finder, rl_button_container);
                    setContentView(inflate);

                    File[] externalMediaDirs = getExternalMediaDirs();
                    Intrinsics.checkNotNullExpressionValue(externalMediaDirs, "externalMediaDirs");
                    // Takes the first external media directory, or null when the array is empty.
                    Object object = !(externalMediaDirs.length == 0 ? true : false) ? externalMediaDirs[0] : null;
                    File file = null;
                    if (object != null) {
                        File file2 = new File((File) object, getResources().getString(R.string.app_name));
                        // The mkdirs result is ignored; the exists check below catches a failed
                        // creation.
                        file2.mkdirs();
                        file = file2;
                    }

                    // Falls back to internal app storage when there is no external directory or it
                    // could not be created.
                    if (file == null || !file.exists()) {
                        file = getFilesDir();
                        Intrinsics.checkNotNullExpressionValue(file, "filesDir");
                    }

                    this.outputDirectory = file;




                    // Obtain the shared camera provider; CameraX is initialised only once.
                    ListenableFuture<ProcessCameraProvider> listenableFuture = ProcessCameraProvider.getInstance(this);

                    Executor executor = ContextCompat.getMainExecutor(this);
                    // The listener runs on the main thread, and only after the provider future
                    // has completed.
                    listenableFuture.addListener(new DispatchRunnable(listenableFuture, this, 13), executor);


                    ContentBinding contentBinding = this.binding;
                    if (contentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView = (ImageView) contentBinding.btCapture;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.btCapture");
                    final class CaptureClickListener extends Lambda implements Function1 {
                        public CaptureClickListener() {
                            super(1);
                        }

                        @Override
                        public final Object invoke(Object it) {
                            Intrinsics.checkNotNullParameter((View) it, "it");
                            ImageCapture imageCapture = CameraIntermediateActivity.this.imageCapture;

                            // A click before imageCapture is set does nothing and still returns
                            // Unit.
                            if (imageCapture != null) {
                                final CameraIntermediateActivity cameraActivity = CameraIntermediateActivity.this;
                                File file = cameraActivity.outputDirectory;
                                if (file != null) {

                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(cameraActivity.dateFormatPattern, Locale.getDefault());
                                    // For example, a capture at millisecond 123 gets a name ending
                                    // in -123.jpg inside outputDirectory.
                                    File photoFile = new File(file, simpleDateFormat.format(System.currentTimeMillis()) + ".jpg");
                                    // The save result goes to ImageSaveCallback on the main
                                    // executor, together with the same photoFile.
                                    imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(photoFile).build(), ContextCompat.getMainExecutor(cameraActivity), new ImageSaveCallback(cameraActivity,photoFile));

                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                                    throw null;
                                }
                            }

                            return Unit.INSTANCE;
                        }
                    }

                    // Throttling limits how often rapid taps can start a capture.
                    AppUtils.setThrottledClickListener(imageView, new CaptureClickListener());


                    // Returning here skips the missing-view exception below, which is reached only
                    // when one of the lookups fails.
                    return;

                } else {
                    id = R.id.rl_button_container;
                }

            } else {
                id = R.id.pv_view_finder;
            }

        } else {
            id = R.id.bt_capture;
        }

        // Turns the failed id into its resource name for a readable error message.
        String name = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

}
