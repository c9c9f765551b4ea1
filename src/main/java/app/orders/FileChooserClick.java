/*
 * Click handler for the file-chooser control: it opens the fragment's file picker when storage
 * permission is already granted, and otherwise asks for that permission with an explanatory string
 * and request code 123.
 */
package app.orders;

import android.view.View;

import pub.devrel.easypermissions.EasyPermissions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.orders.OrderDetailsFragment;

public final class FileChooserClick extends Lambda implements Function1 {

    public final OrderDetailsFragment fragment;

    public FileChooserClick(OrderDetailsFragment orderDetailsFragment) {
        super(1);
        fragment = orderDetailsFragment;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        if (EasyPermissions.hasPermissions(fragment.requireContext(), fragment.storagePermission)) {
            fragment.chooseFile();
        } else {
            // No picker opens on this path; the outcome of the request is delivered to the
            // fragment, not to this handler.
            EasyPermissions.requestPermissions(fragment, fragment.getString(R.string.file_access_permission), 123, fragment.storagePermission);
        }
        return Unit.INSTANCE;
    }
}
