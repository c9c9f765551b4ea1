package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.coroutines.AppUtils
import app.loader.LoaderDialog
import app.network.Result
import org.fenvaren.forex.ui.auth.login.AuthObserver

/**
 * Observer of an auth screen's request: the loader shows while the request runs, a success goes to
 * [observer] with the host activity's root view, and a failure is shown on that view.
 */
class ScreenObserver<T>(
    private val hostView: () -> View,
    private val loader: () -> LoaderDialog,
    private val observer: AuthObserver<T>
) : Observer<Result<T>> {

    override fun onChanged(value: Result<T>) {
        when (value) {
            is Result.Idle, is Result.Loading -> loader().show(hostView().context)
            is Result.Success -> {
                loader().dismiss()
                observer.hostView = hostView()
                observer.onSuccess(value.value)
            }
            is Result.Error -> {
                loader().dismiss()
                AppUtils.showWarningSnackbar(hostView(), value.message)
            }
            is Result.Empty -> Unit
        }
    }
}
