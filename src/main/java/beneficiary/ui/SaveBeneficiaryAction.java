/*
 * Runs when Yes is pressed in the delete confirmation dialog. It copies each field of the
 * fragment's current beneficiary into a SaveBeneficiaryRequest and forces IS_ACTIVE to 0. It then
 * stores the request on the fragment's BeneficiaryViewModel and launches
 * deleteBeneficiaryCoroutine in the view model's coroutine scope. The dialog is dismissed straight
 * away, without waiting for that coroutine to finish.
 */
package beneficiary.ui;

import org.fenvaren.forex.data.api.request.SaveBeneficiaryRequest;
import org.fenvaren.forex.data.api.response.BeneficiaryListResponse;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryDetailsFragment;
import org.fenvaren.forex.ui.beneficiary.BeneficiaryViewModel;

import app.coroutines.AppUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveBeneficiaryAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public final BeneficiaryDetailsFragment fragment;

    public SaveBeneficiaryAction(BeneficiaryDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
        SaveBeneficiaryRequest saveBeneficiaryRequest = new SaveBeneficiaryRequest();
        // fragment.beneficiary is null-checked before every field, so with no beneficiary each
        // copied field is null rather than throwing.
        BeneficiaryListResponse beneficiaryListResponse = fragment.beneficiary;
        saveBeneficiaryRequest.setBENEFICIARY_ACC_NO(beneficiaryListResponse != null ? beneficiaryListResponse.getBENEFICIARY_ACCOUNT_NUM() : null);
        BeneficiaryListResponse beneficiaryListResponse2 = fragment.beneficiary;
        saveBeneficiaryRequest.setBENEFICIARY_ADDRESS1(beneficiaryListResponse2 != null ? beneficiaryListResponse2.getBENEFICIARY_ADDRESS1() : null);
        BeneficiaryListResponse beneficiaryListResponse3 = fragment.beneficiary;
        saveBeneficiaryRequest.setBENEFICIARY_ADDRESS2(beneficiaryListResponse3 != null ? beneficiaryListResponse3.getBENEFICIARY_ADDRESS2() : null);
        BeneficiaryListResponse beneficiaryListResponse4 = fragment.beneficiary;
        saveBeneficiaryRequest.setBENEFICIARY_BANK(beneficiaryListResponse4 != null ? beneficiaryListResponse4.getBENEFICIARY_BANK() : null);
        BeneficiaryListResponse beneficiaryListResponse5 = fragment.beneficiary;
        saveBeneficiaryRequest.setBENEFICIARY_BANK_ADDRESS1(beneficiaryListResponse5 != null ? beneficiaryListResponse5.getBENEFICIARY_BANK_ADDRESS1() : null);
        BeneficiaryListResponse beneficiaryListResponse6 = fragment.beneficiary;
        saveBeneficiaryRequest.setBENEFICIARY_BANK_ADDRESS2(beneficiaryListResponse6 != null ? beneficiaryListResponse6.getBENEFICIARY_BANK_ADDRESS2() : null);
        BeneficiaryListResponse beneficiaryListResponse7 = fragment.beneficiary;
        saveBeneficiaryRequest.setBENEFICIARY_BANK_BRANCH(beneficiaryListResponse7 != null ? beneficiaryListResponse7.getBENEFICIARY_BANK_BRANCH() : null);
        BeneficiaryListResponse beneficiaryListResponse8 = fragment.beneficiary;
        // The request's country is filled from VISIT_COUNTRY_ID, the same country the list card
        // shows by name.
        saveBeneficiaryRequest.setBENEFICIARY_COUNTRY(beneficiaryListResponse8 != null ? beneficiaryListResponse8.getVISIT_COUNTRY_ID() : null);
        BeneficiaryListResponse beneficiaryListResponse9 = fragment.beneficiary;
        // Wrapping in String.valueOf means a missing beneficiary or id is sent as the text "null",
        // not as null.
        saveBeneficiaryRequest.setBENEFICIARY_ID(String.valueOf(beneficiaryListResponse9 != null ? beneficiaryListResponse9.getONLE_BENEFICIARY_ID() : null));
        BeneficiaryListResponse beneficiaryListResponse10 = fragment.beneficiary;
        saveBeneficiaryRequest.setBENEFICIARY_NAME(beneficiaryListResponse10 != null ? beneficiaryListResponse10.getBENEFICIARY_NAME() : null);
        BeneficiaryListResponse beneficiaryListResponse11 = fragment.beneficiary;
        saveBeneficiaryRequest.setIBAN_NUMBER(beneficiaryListResponse11 != null ? beneficiaryListResponse11.getIBAN_NUMBER() : null);
        // The flag is always 0 here, whatever the record held before.
        saveBeneficiaryRequest.setIS_ACTIVE(0);
        BeneficiaryListResponse beneficiaryListResponse12 = fragment.beneficiary;
        saveBeneficiaryRequest.setSORT_CODE(beneficiaryListResponse12 != null ? beneficiaryListResponse12.getSORT_CODE() : null);
        BeneficiaryListResponse beneficiaryListResponse13 = fragment.beneficiary;
        saveBeneficiaryRequest.setSWIFT_CODE(beneficiaryListResponse13 != null ? beneficiaryListResponse13.getSWIFT_CODE() : null);
        // The coroutine receives only the view model, so the request reaches it through the view
        // model and must be set before the launch.
        fragment.getViewModel().setBeneficiaryRequest(saveBeneficiaryRequest);
        BeneficiaryViewModel viewModel = fragment.getViewModel();
        // launch returns at once. The delete runs later in the view model's scope, with the
        // default context and start mode.
        kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> beneficiary.ui.DeleteBeneficiaryCoroutineKt.deleteBeneficiaryCoroutine(viewModel, continuation));
        // Dismissing here does not depend on the coroutine's outcome.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
