/*
 * Gathers the edit-traveller form and sends it to the view model's saveTraveller. On a click it
 * hides the keyboard and reads twelve fields from the fragment's TravellerDetailsBinding through
 * AppUtils.getTrimmedText. It passes them with 2 as the last argument, where the add flow passes
 * 1. Unlike the add click, it reads the mobile number from the form and always reads the PAN from
 * etPanNumber.
 */
package app.travellers.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.coroutines.AppUtils;
import app.ui.binding.TravellerDetailsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.travellers.EditTravellerFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

/**
 * A Kotlin one-argument function object used as a (View) -> Unit click handler for one
 * EditTravellerFragment.
 */
public final class EditTravellerSubmitClick extends Lambda implements Function1 {
    /**
     * Kept for the handler's lifetime; every click reads the fragment's current binding and view
     * model.
     */
    public final EditTravellerFragment fragment;

    public EditTravellerSubmitClick(EditTravellerFragment editTravellerFragment) {
        super(1);
        this.fragment = editTravellerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        // The view must be non-null; it is otherwise unused.
        Intrinsics.checkNotNullParameter((View) view, "it");
        EditTravellerFragment editTravellerFragment = this.fragment;
        // Keyboard hiding is skipped when the fragment has no activity, but the save call below
        // still runs.
        FragmentActivity activity = editTravellerFragment.getActivity();
        if (activity != null) {
            AppUtils.hideKeyboard(activity, editTravellerFragment.getAddressFragmentContainer());
        }
        // Each field read re-fetches the binding and throws UninitializedPropertyAccessException
        // if it was never set, so an unbound fragment fails before saveTraveller is reached.
        TravellerDetailsBinding travellerDetailsBinding = editTravellerFragment.binding;
        // Starts as null and is filled only by the final else branch, which the passport-number
        // read needs; the null path never reaches that read, because the call before it throws.
        TravellerDetailsBinding travellerDetailsBinding2 = null;
        if (travellerDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            travellerDetailsBinding = null;
        }
        CustomTextInputEditText customTextInputEditText = travellerDetailsBinding.etFirstName;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText, "binding.etFirstName");
        // Fields are read in the order they are passed to saveTraveller: names, email, mobile,
        // PAN, the two address lines, landmark, city, pin code, passport name and passport number.
        String firstName = AppUtils.getTrimmedText(customTextInputEditText);
        TravellerDetailsBinding travellerDetailsBinding3 = editTravellerFragment.binding;
        if (travellerDetailsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            travellerDetailsBinding3 = null;
        }
        CustomTextInputEditText customTextInputEditText2 = travellerDetailsBinding3.etLastName;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText2, "binding.etLastName");
        String lastName = AppUtils.getTrimmedText(customTextInputEditText2);
        TravellerDetailsBinding travellerDetailsBinding4 = editTravellerFragment.binding;
        if (travellerDetailsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            travellerDetailsBinding4 = null;
        }
        CustomTextInputEditText customTextInputEditText3 = travellerDetailsBinding4.etEmailId;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText3, "binding.etEmailId");
        String email = AppUtils.getTrimmedText(customTextInputEditText3);
        TravellerDetailsBinding travellerDetailsBinding5 = editTravellerFragment.binding;
        if (travellerDetailsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            travellerDetailsBinding5 = null;
        }
        CustomTextInputEditText customTextInputEditText4 = travellerDetailsBinding5.etMobileNumber;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText4, "binding.etMobileNumber");
        // Unlike the add click, the mobile number comes from the form, not from the view model's
        // customerMobile.
        String mobile = AppUtils.getTrimmedText(customTextInputEditText4);
        TravellerDetailsBinding travellerDetailsBinding6 = editTravellerFragment.binding;
        if (travellerDetailsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            travellerDetailsBinding6 = null;
        }
        CustomTextInputEditText customTextInputEditText5 = travellerDetailsBinding6.etPanNumber;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText5, "binding.etPanNumber");
        // The PAN always comes from etPanNumber; there is no minorId check here, unlike the add
        // click.
        String trimmedText = AppUtils.getTrimmedText(customTextInputEditText5);
        TravellerDetailsBinding travellerDetailsBinding7 = editTravellerFragment.binding;
        if (travellerDetailsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            travellerDetailsBinding7 = null;
        }
        CustomTextInputEditText customTextInputEditText6 = travellerDetailsBinding7.etAddressOne;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText6, "binding.etAddressOne");
        String addressOne = AppUtils.getTrimmedText(customTextInputEditText6);
        TravellerDetailsBinding travellerDetailsBinding8 = editTravellerFragment.binding;
        if (travellerDetailsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            travellerDetailsBinding8 = null;
        }
        CustomTextInputEditText customTextInputEditText7 = travellerDetailsBinding8.etAddressTwo;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText7, "binding.etAddressTwo");
        String addressTwo = AppUtils.getTrimmedText(customTextInputEditText7);
        TravellerDetailsBinding travellerDetailsBinding9 = editTravellerFragment.binding;
        if (travellerDetailsBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            travellerDetailsBinding9 = null;
        }
        CustomTextInputEditText customTextInputEditText8 = travellerDetailsBinding9.etLandmark;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText8, "binding.etLandmark");
        String landmark = AppUtils.getTrimmedText(customTextInputEditText8);
        TravellerDetailsBinding travellerDetailsBinding10 = editTravellerFragment.binding;
        if (travellerDetailsBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            travellerDetailsBinding10 = null;
        }
        CustomTextInputEditText customTextInputEditText9 = travellerDetailsBinding10.etCity;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText9, "binding.etCity");
        String city = AppUtils.getTrimmedText(customTextInputEditText9);
        TravellerDetailsBinding travellerDetailsBinding11 = editTravellerFragment.binding;
        if (travellerDetailsBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            travellerDetailsBinding11 = null;
        }
        CustomTextInputEditText customTextInputEditText10 = travellerDetailsBinding11.etPinCode;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText10, "binding.etPinCode");
        String pinCode = AppUtils.getTrimmedText(customTextInputEditText10);
        TravellerDetailsBinding travellerDetailsBinding12 = editTravellerFragment.binding;
        if (travellerDetailsBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            travellerDetailsBinding12 = null;
        }
        CustomTextInputEditText customTextInputEditText11 = travellerDetailsBinding12.etPassName;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText11, "binding.etPassName");
        String passName = AppUtils.getTrimmedText(customTextInputEditText11);
        TravellerDetailsBinding travellerDetailsBinding13 = editTravellerFragment.binding;
        // The same binding check as above, written as if/else: when the binding is set, the else
        // branch copies it into the pre-declared variable.
        if (travellerDetailsBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            travellerDetailsBinding2 = travellerDetailsBinding13;
        }
        CustomTextInputEditText customTextInputEditText12 = travellerDetailsBinding2.etPassportNumber;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText12, "binding.etPassportNumber");
        // The passport number is read inline as the last text argument. The twelve Strings must
        // stay in saveTraveller's parameter order, since a swap would still compile. The trailing
        // 2 is the edit counterpart of the add click's 1.
        editTravellerFragment.getViewModel().saveTraveller(firstName, lastName, email, mobile, trimmedText, addressOne, addressTwo, landmark, city, pinCode, passName, AppUtils.getTrimmedText(customTextInputEditText12), 2);
        return Unit.INSTANCE;
    }
}
