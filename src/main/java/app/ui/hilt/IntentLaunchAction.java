/*
 * Receives an Intent and switches the sheet's progress indicator on before handing the intent to
 * launchGallery, so the indicator is already on when that call begins.
 */
package app.ui.hilt;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntentLaunchAction extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final FileUploadSheet fragment;

    public IntentLaunchAction(FileUploadSheet fileUploadSheet) {
        super(1);
        this.fragment = fileUploadSheet;
    }

    @Override
    public final Unit invoke(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.fragment.setProgressVisible(true);
        this.fragment.launchGallery(intent);
        return Unit.INSTANCE;
    }
}
