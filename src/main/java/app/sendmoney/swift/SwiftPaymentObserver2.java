/*
 * One class serves both as the activity-result callback for file picking and as a LiveData
 * observer, with the constructor's kind choosing what onChanged handles. Kind 0 handles pin-code
 * lookups, kind 1 handles document uploads, and any other value handles validation results. Each
 * handled Success or Failure updates the fragment's views or its swift and send-money view models,
 * then sets the matching LiveData back to Result.Empty. Any other Result returns early without
 * that reset. The fragment and both view models are the state shared by all branches.
 */
package app.sendmoney.swift;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.DocumentUploadResponse;
import org.fenvaren.forex.data.api.response.GetPinCodeData;
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import app.coroutines.AppUtils;
import app.network.Result;
import androidx.navigation.fragment.NavHostFragment;

public final class SwiftPaymentObserver2 implements Observer, ActivityResultCallback {
	public final SwiftPaymentFragment fragment;
	/**
	 * kind is fixed for the object's lifetime, so each observed LiveData needs its own instance,
	 * and the casts in each branch assume that LiveData's payload type.
	 */
	public final int kind;

	public SwiftPaymentObserver2(SwiftPaymentFragment swiftPaymentFragment, int kind) {
		this.kind = kind;
		this.fragment = swiftPaymentFragment;
	}

	/**
	 * Handles the file-picker result. Code -1, Activity.RESULT_OK, passes the returned Uri to
	 * handleSelectedFile. Code 64 shows the intent's "extra.error" text, or a default message, and
	 * resets the document views. Any other code only resets them.
	 */
	@Override
	public final void onActivityResult(Object obj) {
		SwiftPaymentFragment fragment = this.fragment;
		ActivityResult activityResult = (ActivityResult) obj;

		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(activityResult, "result");

		int resultCode = activityResult.getResultCode();
		Intent intent = activityResult.getData();

		if (resultCode == -1) {
			Uri data = intent != null ? intent.getData() : null;
			// On RESULT_OK, a missing intent or a missing Uri throws here instead of reaching
			// handleSelectedFile.
			Intrinsics.checkNotNull(data);
			fragment.handleSelectedFile(data);
		} else if (resultCode == 64) {
			View view = fragment.requireView();
			String message = "Unknown Error!";
			if (intent != null) {
				String errorMsg = intent.getStringExtra("extra.error");
				if (errorMsg != null) {
					message = errorMsg;
				}
			}
			AppUtils.showWarningSnackbar(view, message);
			fragment.resetDocumentViews();
		} else {
			fragment.resetDocumentViews();
		}
	}

	@Override
	public final void onChanged(Object obj) {
		switch (this.kind) {
			case 0: {
				SwiftPaymentFragment fragment = this.fragment;
				Result result = (Result) obj;

				Intrinsics.checkNotNullParameter(fragment, "this$0");

				// A non-empty list hides the warning, refills both view-model lists and rebinds
				// the field's adapter. An empty list is handled like no match and shows the
				// warning.
				if (result instanceof Result.Success) {
					Result.Success success = (Result.Success) result;
					if (!((Collection) success.value).isEmpty()) {
						AppCompatTextView tvPinWarning = fragment.getBinding().txtPinWarning;
						Intrinsics.checkNotNullExpressionValue(tvPinWarning, "binding.txtPinWarning");
						AppUtils.setVisibleOrGone(tvPinWarning, false);

						// Both lists are cleared and refilled together, so index i of
						// documentTypes, the PIN_CODE, pairs with index i of documentNames, the
						// ORG_UNITID as text. For example, two rows give two entries in each list.
						fragment.getSwiftViewModel().documentTypes.clear();
						fragment.getSwiftViewModel().documentNames.clear();

						for (GetPinCodeData pinData : (ArrayList<GetPinCodeData>) success.value) {
							String pinCode = pinData.getPIN_CODE();
							Intrinsics.checkNotNull(pinCode);
							fragment.getSwiftViewModel().documentTypes.add(pinCode);
							fragment.getSwiftViewModel().documentNames.add(String.valueOf(pinData.getORG_UNITID()));
						}

						FragmentActivity activity = fragment.getActivity();
						// With no attached activity, the adapter is null and the field is left
						// with no adapter.
						ArrayAdapter adapter = activity != null ? AppUtils.createSpinnerAdapter(activity, fragment.getSwiftViewModel().documentTypes) : null;
						fragment.getBinding().pinCodeField.setAdapter(adapter);
					} else {
						AppCompatTextView tvPinWarning = fragment.getBinding().txtPinWarning;
						Intrinsics.checkNotNullExpressionValue(tvPinWarning, "binding.txtPinWarning");
						AppUtils.setVisibleOrGone(tvPinWarning, true);
					}
				} else if (result instanceof Result.Failure) {
					AppCompatTextView tvPinWarning = fragment.getBinding().txtPinWarning;
					Intrinsics.checkNotNullExpressionValue(tvPinWarning, "binding.txtPinWarning");
					AppUtils.setVisibleOrGone(tvPinWarning, true);
					// A failure shows the warning label and also shows the error message in a
					// snackbar on the content view.
					AppUtils.showWarningSnackbar(fragment.getContentView(), ((Result.Failure) result).errorMessage);
				} else {
					// Any other Result returns here, including the Empty written below.
					// LiveData.setValue re-delivers synchronously to this observer, so this early
					// return is what stops the reset from looping.
					return;
				}

				// Reset to empty state
				fragment.getSwiftViewModel().pinCodeLiveData.setValue(Result.Empty.instance);
				return;
			}

			case 1: {
				SwiftPaymentFragment fragment = this.fragment;
				Result result = (Result) obj;

				Intrinsics.checkNotNullParameter(fragment, "this$0");

				if (result instanceof Result.Success) {
					Result.Success success = (Result.Success) result;
					// Only the first element's value is checked. A null or empty value is handled
					// as a failed upload even though the result is Success.
					String value = ((DocumentUploadResponse) ((ArrayList) success.value).get(0)).getValue();
					boolean isValueBlank = value == null || value.length() == 0;

					if (!isValueBlank) {
						View view = fragment.requireView();
						String successMsg = fragment.getString(R.string.doc_upload_success);
						Intrinsics.checkNotNullExpressionValue(successMsg, "getString(R.string.doc_upload_success)");
						AppUtils.showSuccessSnackbar(view, successMsg);

						// This is the same first element, read again with first(). The not-null
						// check holds because blank values went to the other branch.
						String finalUploadedFileName = ((DocumentUploadResponse) kotlin.collections.CollectionsKt.first((List) success.value)).getValue();
						Intrinsics.checkNotNull(finalUploadedFileName);

						// The first uploaded document whose type equals selectedIndex gets status
						// 2 and the returned file name. So selectedIndex must still hold the
						// uploading type when this result arrives, and no match leaves the list
						// unchanged.
						int size = fragment.getSendMoneyViewModel().uploadedDocuments.size();
						if (size >= 0) {
							// For example, with entries of types 12 and 8 and selectedIndex 8, the
							// loop stops at j = 1 and updates only that entry.
							for (int j = 0; j != size; j++) {
								if (fragment.getSendMoneyViewModel().uploadedDocuments.get(j).getMDocType() == fragment.getSwiftViewModel().selectedIndex) {
									fragment.getSendMoneyViewModel().uploadedDocuments.get(j).setDocUploadStatus(2);
									fragment.getSendMoneyViewModel().uploadedDocuments.get(j).setNameOfUploadedFile(finalUploadedFileName);
									break;
								}
							}
						}

						// selectedIndex returns to 0 on every handled outcome, whether success,
						// blank value or failure, before the views are refreshed or
						// onDocumentUploadFailed runs.
						fragment.getSwiftViewModel().selectedIndex = 0;
						fragment.updateDocumentViews();
					} else {
						fragment.getSwiftViewModel().selectedIndex = 0;
						View view = fragment.requireView();
						String warningMsg = fragment.getString(R.string.something_went_wrong);
						Intrinsics.checkNotNullExpressionValue(warningMsg, "getString(R.string.something_went_wrong)");
						AppUtils.showWarningSnackbar(view, warningMsg);
						fragment.onDocumentUploadFailed();
					}
				} else if (result instanceof Result.Failure) {
					fragment.getSwiftViewModel().selectedIndex = 0;
					ConstraintLayout root = fragment.getBinding().root;
					Intrinsics.checkNotNullExpressionValue(root, "binding.root");
					AppUtils.showWarningSnackbar(root, ((Result.Failure) result).errorMessage);
					fragment.onDocumentUploadFailed();
				} else {
					// Empty and other states stop here, as in the pin-code branch, so the reset
					// below does not repeat itself.
					return;
				}

				// Reset to empty state
				fragment.getSwiftViewModel().documentUploadLiveData.setValue(Result.Empty.instance);
				return;
			}

			default: {
				SwiftPaymentFragment fragment = this.fragment;
				Result result = (Result) obj;

				Intrinsics.checkNotNullParameter(fragment, "this$0");

				if (result instanceof Result.Success) {
					// For each of five verified flags equal to "1", the matching image from the
					// user details is added with its own document type, in order 45, 47, 46, 1 and
					// 2. A null flag throws at its check and stops the remaining steps.
					String aadharVerified = fragment.getSwiftViewModel().userRepository.userDetails.getAADHAR_VERIFIED();
					Intrinsics.checkNotNull(aadharVerified);
					if (Intrinsics.areEqual(aadharVerified, "1")) {
						// String.valueOf turns a null image into the text "null" rather than
						// skipping the add.
						fragment.addDocument(String.valueOf(fragment.getSwiftViewModel().userRepository.userDetails.getAADHAR_IMAGE()), 45);
					}

					String dlVerified = fragment.getSwiftViewModel().userRepository.userDetails.getDRIVING_LICENSE_VERIFIED();
					Intrinsics.checkNotNull(dlVerified);
					if (Intrinsics.areEqual(dlVerified, "1")) {
						fragment.addDocument(String.valueOf(fragment.getSwiftViewModel().userRepository.userDetails.getDRIVING_LICENSE_IMAGE()), 47);
					}

					String voterVerified = fragment.getSwiftViewModel().userRepository.userDetails.getVOTER_ID_VERIFIED();
					Intrinsics.checkNotNull(voterVerified);
					if (Intrinsics.areEqual(voterVerified, "1")) {
						fragment.addDocument(String.valueOf(fragment.getSwiftViewModel().userRepository.userDetails.getVOTER_ID_IMAGE()), 46);
					}

					String panVerified = fragment.getSwiftViewModel().userRepository.userDetails.getPAN_VERIFIED();
					Intrinsics.checkNotNull(panVerified);
					if (Intrinsics.areEqual(panVerified, "1")) {
						fragment.addDocument(String.valueOf(fragment.getSwiftViewModel().userRepository.userDetails.getPAN_IMAGE()), 1);
					}

					String passVerified = fragment.getSwiftViewModel().userRepository.userDetails.getPASS_VERIFIED();
					Intrinsics.checkNotNull(passVerified);
					if (Intrinsics.areEqual(passVerified, "1")) {
						fragment.addDocument(String.valueOf(fragment.getSwiftViewModel().userRepository.userDetails.getPASS_IMAGE()), 2);
					}

					// When isStandardPurpose is false and PAYMENT_MODE is not 4, this navigates
					// with action_summary_to_choose_payment. Otherwise it starts the save
					// coroutine in the send-money view model's scope.
					if (!fragment.isStandardPurpose && fragment.getSendMoneyViewModel().requestBuilder.getPAYMENT_MODE() != 4) {
						NavHostFragment.findNavController(fragment).navigate(R.id.action_summary_to_choose_payment, null);
					} else {
						SendMoneyViewModel sendMoneyViewModel = fragment.getSendMoneyViewModel();
						// The Ref holders let the lambda below read these values. A missing DOB
						// stays null, and IS_REFERRAL equal to 1 selects "7", while any other
						// value or null selects "6".
						Ref.ObjectRef dobHolder = new Ref.ObjectRef<>();
						String dob = sendMoneyViewModel.userRepository.userDetails.getDOB();
						dobHolder.element = dob != null ? AppUtils.parseDateByFormat(dob, 6) : null;

						Ref.ObjectRef referralTypeHolder = new Ref.ObjectRef<>();
						Integer isReferral = sendMoneyViewModel.requestBuilder.getIS_REFERRAL();
						referralTypeHolder.element = (isReferral != null && isReferral == 1) ? "7" : "6";

						// The save runs asynchronously, so this observer goes straight on to the
						// reset below without waiting for it.
						kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(sendMoneyViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> app.sendmoney.SaveSwiftPaymentFragmentCoroutineKt.SaveSwiftPaymentFragmentCoroutine(sendMoneyViewModel, (String) referralTypeHolder.element, (String) dobHolder.element, continuation));
					}
				} else if (result instanceof Result.Failure) {
					// A failure only shows a caution snackbar and skips both the document adds and
					// the navigation or save.
					AppUtils.showCautionSnackbar(fragment.getContentView(), ((Result.Failure) result).errorMessage);
				} else {
					return;
				}

				// Reset to empty state
				fragment.getSwiftViewModel().validationLiveData.setValue(Result.Empty.instance);
				return;
			}
		}
	}
}
