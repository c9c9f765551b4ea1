package lambdas;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.coroutines.AppUtils;
import app.network.Result;

import org.fenvaren.forex.data.api.response.SendRateAlertSaveResponse;
import org.fenvaren.forex.ui.home.setalert.SetAlertFragment;

/**
 * Observer of a screen's save result; kind 26 is the rate alert of SetAlertFragment: the loader
 * shows while the alert is sent, then the server's confirmation or error is shown.
 */
public final class SwitchingObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public SwitchingObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        SetAlertFragment fragment = (SetAlertFragment) target;
        if (value instanceof Result.Idle) {
            fragment.getLoader().show(fragment.requireContext());
        } else if (value instanceof Result.Success) {
            fragment.getLoader().dismiss();
            ArrayList<SendRateAlertSaveResponse> rows = (ArrayList<SendRateAlertSaveResponse>) ((Result.Success<?>) value).value;
            String message = rows.isEmpty() ? null : rows.get(0).getSMS();
            AppUtils.showSuccessSnackbar(fragment.binding.root, message);
        } else if (value instanceof Result.Failure) {
            fragment.getLoader().dismiss();
            AppUtils.showWarningSnackbar(fragment.binding.root, ((Result.Failure) value).errorMessage);
        }
    }
}
