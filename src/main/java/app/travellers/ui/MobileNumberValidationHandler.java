/*
 * Validates each mobile number string it is given and mirrors the outcome on the add-traveller
 * form. A valid number gets the normal Next button background, an enabled button and a cleared
 * field error. An invalid number gets the grey background, a disabled button and one of two error
 * messages, depending on whether the text is empty. The number comes in as the function's argument
 * rather than being read from the field. The fragment's validator and binding are
 * late-initialised, and reading either before it is set throws.
 */
package app.travellers.ui;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.travellers.AddTravellerFragment;

import app.ui.binding.AddTravellerBinding;
import app.device.InputValidator;

public  final class MobileNumberValidationHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public final AddTravellerFragment fragment;
    
    @Override
    public final Object invoke(final Object o) {
        final String mobileNumber = (String) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileNumber, "it");
        // Unlike MobileNumberSubmitClickListener, which uses the view model's validator, this
        // handler reads the fragment's own validator, so the enabled Next button and the submit
        // check each depend on a different validator instance.
        final InputValidator validator = fragment.validator;
        if (validator == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("validator");
            throw null;
        }
        if (validator.isValidMobileNumber(mobileNumber)) {
            final AddTravellerBinding binding = fragment.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The background and the enabled state change together, so the button's look always
            // matches whether it can be tapped.
            binding.clBtnNext.setBackgroundResource(R.drawable.button_background);
            final AddTravellerBinding binding2 = fragment.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final View nextButton = binding2.clBtnNext;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextButton, "binding.clBtnNext");
            nextButton.setEnabled(true);
            final AddTravellerBinding binding3 = fragment.binding;
            if (binding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Clears any error message shown under the mobile field once the number is valid.
            binding3.tilMobileNumber.setError("");
        }
        else {
            final AddTravellerBinding binding = fragment.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The invalid path is the mirror image: grey background and a disabled button before
            // an error is chosen.
            binding.clBtnNext.setBackgroundResource(R.drawable.grey_button_background);
            final AddTravellerBinding binding2 = fragment.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final View nextButton = binding2.clBtnNext;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextButton, "binding.clBtnNext");
            nextButton.setEnabled(false);
            TextInputLayout textInputLayout;
            int messageId;
            // This is an exact length test, not a blank test. An empty string gets msg1, while any
            // non-empty text the validator rejects, even spaces only, gets msg2.
            if ((mobileNumber.length() == 0)) {
                final AddTravellerBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textInputLayout = binding3.tilMobileNumber;
                messageId = R.string.mob_number_validate_msg1;
            }
            else {
                final AddTravellerBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textInputLayout = binding3.tilMobileNumber;
                messageId = R.string.mob_number_validate_msg2;
            }
            // A single setError call serves both cases; only the message id chosen above differs.
            textInputLayout.setError(fragment.getString(messageId));
        }
        return kotlin.Unit.INSTANCE;
    }
    
    public  MobileNumberValidationHandler(final AddTravellerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
