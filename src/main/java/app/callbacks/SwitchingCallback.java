/*
 * Dispatches each delivered value to one screen's handler by kind, casting target to that screen.
 * onChanged handles LiveData Result states, and onActivityResult handles the document picked from
 * another activity. The observer paths follow one pattern: Idle shows the screen's loader, and
 * Success or Failure dismisses it and updates the views. After that, kinds 16 and 17 call their
 * view model's reset, and kinds 18 and 27 set their state back to Result.Empty. Every other state
 * returns before any reset.
 */
package app.callbacks;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.DistrictResponse;
import org.fenvaren.forex.data.api.response.StateResponse;
import org.fenvaren.forex.ui.address.AddressViewModel;
import org.fenvaren.forex.ui.address.EditAddressFragment;
import org.fenvaren.forex.ui.address.SaveAddressFragment;
import org.fenvaren.forex.data.api.response.TransRateUpdateResponse;
import org.fenvaren.forex.ui.orders.MyOrdersActivity;
import org.fenvaren.forex.ui.orders.OrderDetailsFragment;
import org.fenvaren.forex.ui.paymentgateway.PaymentGatewayActivity;

import app.coroutines.AppUtils;
import app.network.Result;

/**
 * State observer and activity result callback shared by several screens; [kind] selects the
 * screen: 16 the districts of EditAddressFragment, 17 the states of SaveAddressFragment, 18 the balance payment's rate update and 27 the recorded gateway outcome
 * (MyOrdersActivity), 29 the A2 form PDF picked in OrderDetailsFragment.
 */
public final class SwitchingCallback implements Observer, ActivityResultCallback {
    public final Object target;
    public final int kind;

    public SwitchingCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.kind == 16) {
            onEditAddressDistricts((EditAddressFragment) this.target, (Result) obj);
            return;
        }
        if (this.kind == 17) {
            onSaveAddressStates((SaveAddressFragment) this.target, (Result) obj);
            return;
        }
        // Every kind other than 16 and 17 reaches this line, so target must be a MyOrdersActivity
        // or the cast fails.
        MyOrdersActivity activity = (MyOrdersActivity) this.target;
        Result result = (Result) obj;
        // Only Idle shows the loader here. Loading falls through to the next check and is ignored.
        if (result instanceof Result.Idle) {
            activity.getLoader().show(activity);
            return;
        }
        // States such as Empty, set after a reset, return here and leave the loader as it is.
        if (!(result instanceof Result.Success) && !(result instanceof Result.Failure)) {
            return;
        }
        // Any kind that is neither 16, 17 nor 18 takes the kind 27 branch below.
        activity.getLoader().dismiss();
        if (this.kind == 18) {
            // The rate update opened a payment attempt: the gateway is started on its reference.
            if (result instanceof Result.Success && !((ArrayList) ((Result.Success) result).value).isEmpty()) {
                // Only the first entry of the list is used.
                TransRateUpdateResponse reply = (TransRateUpdateResponse) ((ArrayList) ((Result.Success) result).value).get(0);
                activity.transactionId = reply.getGateway_Trans_id();
                activity.orderId = reply.getValue();
                activity.gatewayReference = reply.getReferenceNo();
                // The amount is taken from the view model, not from the reply.
                activity.amount = AppUtils.formatTwoDecimals(activity.getViewModel().amount);
                Intent intent = new Intent(activity, PaymentGatewayActivity.class);
                // The gateway receives the reference number under the key transaction_id, not the
                // Gateway_Trans_id that is kept in activity.transactionId.
                intent.putExtra("transaction_id", activity.gatewayReference);
                intent.putExtra("amount", activity.amount);
                activity.launcher.launch(intent);
            } else if (result instanceof Result.Failure) {
                AppUtils.showWarningSnackbar(activity.binding.getRoot(), ((Result.Failure) result).errorMessage);
            }
            // Reset after either branch, so a value that LiveData delivers again to a new observer
            // does not launch the gateway a second time.
            activity.getViewModel().rateUpdateState.setValue(Result.Empty.INSTANCE);
        } else {
            // 27: the status page says whether the outcome could be recorded.
            activity.navigateToPaymentStatus(result instanceof Result.Success, activity.orderId);
            activity.getViewModel().pgTypeUpdateState.setValue(Result.Empty.INSTANCE);
        }
    }

    /**
     * 17: the states are listed in the dropdown, their ids kept in the same order for the
     * selection listener.
     */
    private static void onSaveAddressStates(SaveAddressFragment fragment, Result result) {
        AddressViewModel viewModel = fragment.getViewModel();
        if (result instanceof Result.Idle) {
            fragment.loader.show(fragment.requireContext());
            return;
        }
        if (result instanceof Result.Success) {
            fragment.loader.dismiss();
            // The three lists are cleared and then filled in step, so index i of each one
            // describes the same state. A dropdown position therefore maps directly to both an id
            // and a code.
            viewModel.stateIdList.clear();
            viewModel.stateCodeList.clear();
            viewModel.stateNameList.clear();
            for (StateResponse state : (ArrayList<StateResponse>) ((Result.Success) result).value) {
                // String.valueOf turns a null field into the text "null" instead of skipping the
                // entry, which keeps the three lists aligned.
                viewModel.stateIdList.add(String.valueOf(state.getSTATE_ID()));
                viewModel.stateCodeList.add(String.valueOf(state.getSTATE_CODE()));
                viewModel.stateNameList.add(String.valueOf(state.getSTATE_NAME()));
            }
            // An empty result still sets an empty adapter below, which replaces any states shown
            // earlier.
            if (viewModel.stateNameList.isEmpty()) {
                AppUtils.showWarningSnackbar(fragment.getContainerView(), fragment.getString(R.string.no_states_available));
            }
            fragment.binding.stateInput.setAdapter(AppUtils.INSTANCE.createSpinnerAdapter(fragment.requireContext(), viewModel.stateNameList));
        } else if (result instanceof Result.Failure) {
            fragment.loader.dismiss();
            AppUtils.showWarningSnackbar(fragment.getContainerView(), ((Result.Failure) result).errorMessage);
        } else {
            // Loading, Empty and any other state return here, before the reset.
            return;
        }
        // Runs only after a Success or a Failure.
        viewModel.resetStates();
    }

    /**
     * 16: the districts of the chosen state are listed; the address's own district is shown as
     * chosen while it is among them.
     */
    private static void onEditAddressDistricts(EditAddressFragment fragment, Result result) {
        AddressViewModel viewModel = fragment.getViewModel();
        if (result instanceof Result.Idle) {
            fragment.loader.show(fragment.requireContext());
            return;
        }
        if (result instanceof Result.Success) {
            fragment.loader.dismiss();
            // The names are kept only in this local list for the adapter. The view model keeps
            // just the ids, in the same order.
            ArrayList<String> names = new ArrayList<>();
            viewModel.districtIdList.clear();
            for (DistrictResponse district : (ArrayList<DistrictResponse>) ((Result.Success) result).value) {
                viewModel.districtIdList.add(String.valueOf(district.getDISTRICT_ID()));
                names.add(String.valueOf(district.getDISTRICT_NAME()));
            }
            fragment.binding.districtInput.setAdapter(AppUtils.INSTANCE.createSpinnerAdapter(fragment.requireContext(), names));
            // Example: with ids ["4","9"] and a districtId equal to "9", the index is 1 and the
            // second name is shown. A districtId that is not in the list gives -1, and the field
            // keeps its current text.
            int chosen = viewModel.districtIdList.indexOf(viewModel.districtId);
            if (chosen >= 0) {
                // The second argument turns off filtering, so the dropdown still lists every
                // district.
                fragment.binding.districtInput.setText(names.get(chosen), false);
            }
        } else if (result instanceof Result.Failure) {
            fragment.loader.dismiss();
            AppUtils.showWarningSnackbar(fragment.getContainerView(), ((Result.Failure) result).errorMessage);
        } else {
            return;
        }
        // Reached only after a Success or a Failure, just as in the states handler.
        viewModel.resetDistricts();
    }

    /** 29: the picked PDF is copied into the app's cache and shown as the file to upload. */
    @Override
    public final void onActivityResult(Object obj) {
        OrderDetailsFragment fragment = (OrderDetailsFragment) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        Intent data = activityResult.getData();
        // -1 is Activity.RESULT_OK. A cancelled pick, or a result with no Uri, leaves any earlier
        // selection in place.
        if (activityResult.getResultCode() != -1 || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Used when the provider gives no usable display name.
        String name = "A2_form.pdf";
        // try-with-resources closes the cursor, and a null cursor from query is allowed because a
        // null resource is skipped at close.
        try (Cursor cursor = fragment.requireContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // Only the last path segment of the display name is kept, and "", "." and ".." are
                // refused. This keeps the copy inside the cache directory as a file of its own.
                String shown = new File(cursor.getString(0)).getName();
                if (!shown.isEmpty() && !shown.equals(".") && !shown.equals("..")) {
                    name = shown;
                }
            }
        }
        // A later pick with the same name overwrites this file.
        File file = new File(fragment.requireContext().getCacheDir(), name);
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1, which marks the end of the stream.
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // On an IO failure the exception message is shown, or the file name if there is none,
            // and the current selection is not changed.
            AppUtils.showWarningSnackbar(fragment.requireView(), e.getMessage() == null ? name : e.getMessage());
            return;
        }
        // The selection changes only after the whole copy has succeeded.
        fragment.selectedFile = file;
        fragment.setUploadedFile(name);
    }
}
