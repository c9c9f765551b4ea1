/*
 * Reacts to text on the KYC screen: an empty string clears the licence expiry field and resets the
 * view model's dateOfBirth to the unset marker, while any other text is ignored.
 */
package app.registration.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.auth.AuthViewModel;
import org.fenvaren.forex.ui.auth.signup.AddKYCDetailsFragment;

public final class KycExpiryWatcher extends Lambda<kotlin.Unit> implements Function1<String, Unit> {
    public final AddKYCDetailsFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String it) {
        // Clearing the field resets the expiry date to its unset marker
        if (it.length() == 0) {
            AddKYCDetailsFragment addKYCDetailsFragment = this.fragment;
            addKYCDetailsFragment.getBinding().etDlExpiryDate.getText().clear();
            AuthViewModel model = addKYCDetailsFragment.getViewModel();
            // With the marker restored, AddKycSubmitHandler rejects a licence number until a new
            // expiry is picked.
            model.dateOfBirth = "01-01-1970";
        }
        return Unit.INSTANCE;
    }

    public KycExpiryWatcher(AddKYCDetailsFragment addKYCDetailsFragment) {
        super(1);
        this.fragment = addKYCDetailsFragment;
    }
}
