/*
 * Observes Result streams for two screens, with kind choosing both the handler and the cast of the
 * held fragment. Kind 0 takes an EditTravellerFragment's save result. On Success it compares the
 * form's PAN and passport fields with selectedTraveller, writes edit flags and stored ids into
 * saveRequest, and launches saveTravellerToDB. Any other kind takes a TravllersListingFragment's
 * list result: it fills the view model's travellers list or shows the empty container, maps
 * failure codes to snackbars, and resets the stream to Empty.
 */
package app.travellers.ui;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.AppUtils;
import app.network.Result;
import app.ui.binding.ContainerBinding;
import app.ui.binding.TravellerDetailsBinding;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import org.fenvaren.forex.ui.travellers.EditTravellerFragment;
import org.fenvaren.forex.ui.travellers.TravellersViewModel;
import org.fenvaren.forex.ui.travellers.travellerslist.TravllersListingFragment;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

public final class TravellersStateObserver implements Observer {
    /**
     * Must match the fragment type. 0 requires an EditTravellerFragment and any other value a
     * TravllersListingFragment; otherwise the cast in onChanged throws ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;

    public TravellersStateObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                EditTravellerFragment editTravellerFragment = (EditTravellerFragment) this.fragment;
                Result result = (Result) obj;
                int i = EditTravellerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(editTravellerFragment, "this$0");
                // Only Success and Failure are handled; Loading and Empty fall through to the
                // return with nothing shown or reset.
                if (result instanceof Result.Success) {
                    TravellerDetailsBinding travellerDetailsBinding = editTravellerFragment.binding;
                    if (travellerDetailsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        travellerDetailsBinding = null;
                    }
                    CustomTextInputEditText customTextInputEditText = travellerDetailsBinding.etPanNumber;
                    Intrinsics.checkNotNullExpressionValue(customTextInputEditText, "binding.etPanNumber");
                    String trimmedText = AppUtils.getTrimmedText(customTextInputEditText);
                    TravellerDetailsBinding travellerDetailsBinding3 = editTravellerFragment.binding;
                    if (travellerDetailsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        travellerDetailsBinding3 = null;
                    }
                    CustomTextInputEditText customTextInputEditText2 = travellerDetailsBinding3.etPassName;
                    Intrinsics.checkNotNullExpressionValue(customTextInputEditText2, "binding.etPassName");
                    String trimmedText2 = AppUtils.getTrimmedText(customTextInputEditText2);
                    TravellerDetailsBinding travellerDetailsBinding4 = editTravellerFragment.binding;
                    if (travellerDetailsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        travellerDetailsBinding4 = null;
                    }
                    CustomTextInputEditText customTextInputEditText3 = travellerDetailsBinding4.etPassportNumber;
                    Intrinsics.checkNotNullExpressionValue(customTextInputEditText3, "binding.etPassportNumber");
                    String trimmedText3 = AppUtils.getTrimmedText(customTextInputEditText3);
                    // Intrinsics.areEqual is null-safe, so a null stored PAN against any field
                    // text counts as changed. For example, a stored "X1" with field text "X1"
                    // gives panEdited 0, and any other text gives 1.
                    int panEdited = !Intrinsics.areEqual(trimmedText, editTravellerFragment.getViewModel().selectedTraveller.getPAN_NUMBER()) ? 1 : 0;
                    // The view model's expiry date gets the " 12:00:00 AM" suffix before
                    // comparing, so it matches only a stored PASS_EXPIRY_DATE written in exactly
                    // that form.
                    String str = editTravellerFragment.getViewModel().passportExpiryDate + " 12:00:00 AM";
                    // Each flag is true when one passport attribute differs: the title
                    // (passportTitle, set by the title dropdown), the name, the number or the
                    // expiry.
                    boolean z = !Intrinsics.areEqual(editTravellerFragment.getViewModel().selectedTraveller.getPASS_TITLE(), editTravellerFragment.getViewModel().passportTitle);
                    boolean z2 = !Intrinsics.areEqual(editTravellerFragment.getViewModel().selectedTraveller.getPASS_NAME(), trimmedText2);
                    boolean z3 = !Intrinsics.areEqual(editTravellerFragment.getViewModel().selectedTraveller.getPASS_NUMBER(), trimmedText3);
                    boolean z4 = !Intrinsics.areEqual(editTravellerFragment.getViewModel().selectedTraveller.getPASS_EXPIRY_DATE(), str);
                    // passEdited is 0 only when all four attributes match. For example, if only
                    // the number changed, z3 is true and passEdited is 1.
                    int passEdited = !z && !z2 && !z3 && !z4 ? 0 : 1;
                    // The flags are stored in saveRequest as the strings "0" or "1".
                    editTravellerFragment.getViewModel().saveRequest.setEDIT_PAN(String.valueOf(panEdited));
                    editTravellerFragment.getViewModel().saveRequest.setEDIT_PASS(String.valueOf(passEdited));
                    // The ids and card number are copied from selectedTraveller, not from the
                    // form, so the request keeps the stored traveller's identifiers.
                    editTravellerFragment.getViewModel().saveRequest.setCLIENT_ID(editTravellerFragment.getViewModel().selectedTraveller.getCLIENT_ID());
                    editTravellerFragment.getViewModel().saveRequest.setCLIENT_KYC_ID_PAN(editTravellerFragment.getViewModel().selectedTraveller.getCLIENT_KYC_ID_PAN());
                    editTravellerFragment.getViewModel().saveRequest.setCLIENT_KYC_ID_PASSPORT(editTravellerFragment.getViewModel().selectedTraveller.getCLIENT_KYC_ID_PASSPORT());
                    editTravellerFragment.getViewModel().saveRequest.setPRIVILEGE_CARD_NO(editTravellerFragment.getViewModel().selectedTraveller.getPRIVILEGE_CARD_NO());
                    TravellersViewModel viewModel = editTravellerFragment.getViewModel();
                    // resetSaveResult on the next line runs right after launch returns, whether or
                    // not saveTravellerToDB has finished.
                    kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> app.travellers.ui.SaveTravellerContinuationKt.saveTravellerToDB(viewModel, continuation));
                    editTravellerFragment.getViewModel().resetSaveResult();
                } else if (result instanceof Result.Failure) {
                    // A failed save shows a caution snackbar, not a warning, and is then reset.
                    AppUtils.showCautionSnackbar(editTravellerFragment.getAddressFragmentContainer(), ((Result.Failure) result).errorMessage);
                    editTravellerFragment.getViewModel().resetSaveResult();
                }
                return;
            // left out { TravllersListingFragment observes its list itself (onTravellers) on FragmentTravllersListingBinding; this copy reads a ContainerBinding
            default:
                TravllersListingFragment travllersListingFragment = (TravllersListingFragment) this.fragment;
                Result result2 = (Result) obj;
                int i4 = TravllersListingFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(travllersListingFragment, "this$0");
                // Success dismisses the loader first, whatever the list contains.
                if (result2 instanceof Result.Success) {
                    travllersListingFragment.getLoader().dismiss();
                    Result.Success success = (Result.Success) result2;
                    if (!((Collection) success.value).isEmpty()) {
                        // A non-empty list replaces the travellers list entirely (clear, then
                        // addAll), so no entry from an earlier load survives.
                        travllersListingFragment.getViewModel().travellers.clear();
                        travllersListingFragment.getViewModel().travellers.addAll((Collection) success.value);
                        travllersListingFragment.showTravellersList();
                    } else {
                        // An empty list shows the no-travellers container and hides the list; the
                        // travellers list is left as it was.
                        ContainerBinding containerBinding = travllersListingFragment.binding;
                        if (containerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            containerBinding = null;
                        }
                        ConstraintLayout constraintLayout = containerBinding.contentLayout;
                        // The two views are toggled as a pair, container shown and list hidden, so
                        // they are never shown together.
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clNoTravellersContainer");
                        AppUtils.setVisibleOrGone(constraintLayout, true);
                        ContainerBinding containerBinding2 = travllersListingFragment.binding;
                        if (containerBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            containerBinding2 = null;
                        }
                        RecyclerView recyclerView = containerBinding2.recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvTravellersList");
                        AppUtils.setVisibleOrGone(recyclerView, false);
                    }
                } else {
                    if (!(result2 instanceof Result.Failure)) {
                        // Loading shows the loader against the activity and returns; Empty also
                        // returns, so neither is reset.
                        if (result2 instanceof Result.Loading) {
                            travllersListingFragment.getLoader().show(travllersListingFragment.requireActivity());
                        }
                        return;
                    }
                    Result.Failure failure = (Result.Failure) result2;
                    int errorCode = failure.errorCode;
                    // Error codes choose the response. 2, and any code other than 3 or 801, give a
                    // warning snackbar; 3 gives a caution snackbar; 801 shows the no-travellers
                    // state with no message. For example, code 500 gives a warning.
                    if (errorCode == 2) {
                        ContainerBinding containerBinding3 = travllersListingFragment.binding;
                        if (containerBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            containerBinding3 = null;
                        }
                        FrameLayout frameLayout = containerBinding3.frameLayout;
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                        AppUtils.showWarningSnackbar(frameLayout, failure.errorMessage);
                    } else if (errorCode == 3) {
                        ContainerBinding containerBinding4 = travllersListingFragment.binding;
                        if (containerBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            containerBinding4 = null;
                        }
                        FrameLayout frameLayout2 = containerBinding4.frameLayout;
                        Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.root");
                        AppUtils.showCautionSnackbar(frameLayout2, failure.errorMessage);
                    } else if (errorCode != 801) {
                        ContainerBinding containerBinding5 = travllersListingFragment.binding;
                        if (containerBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            containerBinding5 = null;
                        }
                        FrameLayout frameLayout3 = containerBinding5.frameLayout;
                        Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.root");
                        AppUtils.showWarningSnackbar(frameLayout3, failure.errorMessage);
                    } else {
                        ContainerBinding containerBinding6 = travllersListingFragment.binding;
                        if (containerBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            containerBinding6 = null;
                        }
                        ConstraintLayout constraintLayout2 = containerBinding6.contentLayout;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.clNoTravellersContainer");
                        AppUtils.setVisibleOrGone(constraintLayout2, true);
                        ContainerBinding containerBinding7 = travllersListingFragment.binding;
                        if (containerBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            containerBinding7 = null;
                        }
                        RecyclerView recyclerView2 = containerBinding7.recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvTravellersList");
                        AppUtils.setVisibleOrGone(recyclerView2, false);
                    }
                    // The loader is dismissed after every failure branch, including 801.
                    travllersListingFragment.getLoader().dismiss();
                }
                // Set to Empty after a handled Success or Failure; Empty takes no branch above, so
                // it clears the handled result without further UI effect.
                travllersListingFragment.getViewModel().travellersResult.setValue(Result.Empty.instance);
                return;
            // } left out
        }
    }
}
