/*
 * Gathers the add-traveller form and hands it to the view model's saveTraveller. On a click it
 * hides the soft keyboard and reads each text field of the fragment's AddTravellerBinding through
 * AppUtils.getTrimmedText. It picks the parent's or the traveller's own PAN field by the view
 * model's minorId, then passes every value in one call, with the mobile number taken from the view
 * model. The fragment's binding must be set before any click, or the first field read throws.
 */
package app.travellers.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.coroutines.AppUtils;
import app.ui.binding.AddTravellerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.travellers.AddTravellerFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

/**
 * A Kotlin one-argument function object, so it can be passed wherever a (View) -> Unit click
 * handler is expected; it holds only the fragment it was built for.
 */
public final class AddTravellerSubmitClick extends Lambda implements Function1 {
    public final AddTravellerFragment fragment;

    public AddTravellerSubmitClick(AddTravellerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        // The argument must be a non-null View; a null fails here, before any field is read.
        Intrinsics.checkNotNullParameter((View) view, "it");
        // getActivity returns null when the fragment has no activity, so the keyboard is hidden
        // only when one exists; the form is still read and saved either way.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            AppUtils.hideKeyboard(activity, fragment.getAddressContainer());
        }
        // The binding is re-read and re-checked before every field. If it is null,
        // throwUninitializedPropertyAccessException throws, so the null assignment after it is
        // never used and no later field is read.
        AddTravellerBinding addTravellerBinding = fragment.binding;
        if (addTravellerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            addTravellerBinding = null;
        }
        CustomTextInputEditText customTextInputEditText = addTravellerBinding.etFirstName;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText, "binding.etFirstName");
        // Each value comes from AppUtils.getTrimmedText on its field, read in the same order the
        // values are later passed to saveTraveller.
        String firstName = AppUtils.getTrimmedText(customTextInputEditText);
        AddTravellerBinding addTravellerBinding2 = fragment.binding;
        if (addTravellerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            addTravellerBinding2 = null;
        }
        CustomTextInputEditText customTextInputEditText2 = addTravellerBinding2.etLastName;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText2, "binding.etLastName");
        String lastName = AppUtils.getTrimmedText(customTextInputEditText2);
        AddTravellerBinding addTravellerBinding3 = fragment.binding;
        if (addTravellerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            addTravellerBinding3 = null;
        }
        CustomTextInputEditText customTextInputEditText3 = addTravellerBinding3.etEmailId;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText3, "binding.etEmailId");
        String email = AppUtils.getTrimmedText(customTextInputEditText3);
        // A minor traveller is registered with the parent's PAN
        CustomTextInputEditText customTextInputEditText4;
        // The comparison is exact and null-safe: any minorId other than the string "1", including
        // null, reads etPanNumber instead of etPanParent.
        if (Intrinsics.areEqual(fragment.getViewModel().minorId, "1")) {
            AddTravellerBinding addTravellerBinding4 = fragment.binding;
            if (addTravellerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                addTravellerBinding4 = null;
            }
            customTextInputEditText4 = addTravellerBinding4.etPanParent;
            Intrinsics.checkNotNullExpressionValue(customTextInputEditText4, "binding.etPanParent");
        } else {
            AddTravellerBinding addTravellerBinding4 = fragment.binding;
            if (addTravellerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                addTravellerBinding4 = null;
            }
            customTextInputEditText4 = addTravellerBinding4.etPanNumber;
            Intrinsics.checkNotNullExpressionValue(customTextInputEditText4, "binding.etPanNumber");
        }
        // Only one PAN value leaves the branch above, so saveTraveller never sees both fields; the
        // field that was not picked is ignored.
        String pan = AppUtils.getTrimmedText(customTextInputEditText4);
        AddTravellerBinding addTravellerBinding5 = fragment.binding;
        if (addTravellerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            addTravellerBinding5 = null;
        }
        CustomTextInputEditText customTextInputEditText5 = addTravellerBinding5.etAddressOne;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText5, "binding.etAddressOne");
        String addressOne = AppUtils.getTrimmedText(customTextInputEditText5);
        AddTravellerBinding addTravellerBinding6 = fragment.binding;
        if (addTravellerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            addTravellerBinding6 = null;
        }
        CustomTextInputEditText customTextInputEditText6 = addTravellerBinding6.etAddressTwo;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText6, "binding.etAddressTwo");
        String addressTwo = AppUtils.getTrimmedText(customTextInputEditText6);
        AddTravellerBinding addTravellerBinding7 = fragment.binding;
        if (addTravellerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            addTravellerBinding7 = null;
        }
        CustomTextInputEditText customTextInputEditText7 = addTravellerBinding7.etLandmark;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText7, "binding.etLandmark");
        String landmark = AppUtils.getTrimmedText(customTextInputEditText7);
        AddTravellerBinding addTravellerBinding8 = fragment.binding;
        if (addTravellerBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            addTravellerBinding8 = null;
        }
        CustomTextInputEditText customTextInputEditText8 = addTravellerBinding8.etCity;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText8, "binding.etCity");
        String city = AppUtils.getTrimmedText(customTextInputEditText8);
        AddTravellerBinding addTravellerBinding9 = fragment.binding;
        if (addTravellerBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            addTravellerBinding9 = null;
        }
        CustomTextInputEditText customTextInputEditText9 = addTravellerBinding9.etPinCode;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText9, "binding.etPinCode");
        String pinCode = AppUtils.getTrimmedText(customTextInputEditText9);
        AddTravellerBinding addTravellerBinding10 = fragment.binding;
        if (addTravellerBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            addTravellerBinding10 = null;
        }
        CustomTextInputEditText customTextInputEditText10 = addTravellerBinding10.etPassName;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText10, "binding.etPassName");
        String passName = AppUtils.getTrimmedText(customTextInputEditText10);
        AddTravellerBinding addTravellerBinding11 = fragment.binding;
        if (addTravellerBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            addTravellerBinding11 = null;
        }
        CustomTextInputEditText customTextInputEditText11 = addTravellerBinding11.etPassportNumber;
        Intrinsics.checkNotNullExpressionValue(customTextInputEditText11, "binding.etPassportNumber");
        String passportNumber = AppUtils.getTrimmedText(customTextInputEditText11);
        // No mobile field is read from this form, so the mobile argument is the view model's
        // customerMobile. The trailing 1 is what the add flow passes, where the edit click passes
        // 2 to the same method. The twelve text arguments are all plain Strings, so they must stay
        // in saveTraveller's parameter order: a swap would still compile.
        fragment.getViewModel().saveTraveller(firstName, lastName, email, fragment.getViewModel().customerMobile, pan, addressOne, addressTwo, landmark, city, pinCode, passName, passportNumber, 1);
        // Unit is returned because Function1.invoke must return an object.
        return Unit.INSTANCE;
    }
}
