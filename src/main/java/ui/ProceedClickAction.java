/*
 * A one-argument click handler that reads the student name, id and passport fields, trimmed. It
 * checks them in a fixed order, then checks the date of birth already stored in the shared request
 * builder, and posts one Result to the screen view model's statusLiveData. The request builder is
 * written only when every check passes, so a failed attempt leaves earlier values untouched.
 */
package ui;

import android.widget.EditText;

import app.network.Result;
import app.ui.binding.FragmentUploadDocumentsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.model.SendMoneyRequestBuilder;
import org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationDetailsFragment;
import org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationViewModel;

/**
 * Proceed of the student details screen: the student's name, id, passport number and date of birth
 * are all needed. The first one missing is reported as a Failure on statusLiveData; when all are
 * there they go into the transfer request and a Success moves on to the payment screen.
 */
public final class ProceedClickAction extends Lambda implements Function1 {
    public final SwiftEducationDetailsFragment fragment;

    public ProceedClickAction(SwiftEducationDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    private static String text(EditText field) {
        // A null Editable counts as empty, and trimming makes a field holding only spaces count as
        // missing too: "  " becomes "".
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    @Override
    public final Object invoke(Object view) {
        FragmentUploadDocumentsBinding binding = this.fragment.getBinding();
        SwiftEducationViewModel viewModel = this.fragment.getSwiftEducationViewModel();
        // The request builder belongs to the send-money view model, not to this screen's view
        // model, so values written here land in the shared transfer request.
        SendMoneyRequestBuilder request = SwiftEducationDetailsFragment.getSendMoneyViewModel(this.fragment).requestBuilder;
        String name = text(binding.etStudentName);
        String studentId = text(binding.etStudentId);
        String passport = text(binding.etBenPassport);
        Result<Boolean> result;
        if (name.isEmpty()) {
            // All four failures use the same code 3; only the message tells the user which check
            // stopped the request.
            result = new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.enter_student_name));
        } else if (studentId.isEmpty()) {
            result = new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.enter_student_id));
        } else if (!viewModel.repository.isValidPassportNumber(passport)) {
            result = new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.enter_student_passport));
        } else if (request.getEDU_STUDENT_DOB().isEmpty()) {
            result = new Result.Failure(3, viewModel.resourcesProvider.getString(R.string.select_student_dob));
        } else {
            request.setEDU_NAME_OF_STUDENT(name);
            request.setEDU_STUDENT_ID(studentId);
            request.setEDU_BENEFICIARY_PASSPORT_NO(passport);
            result = new Result.Success<>(Boolean.TRUE);
        }
        // LiveData.setValue has to run on the main thread, which a click handler does; exactly one
        // result is posted per click.
        viewModel.statusLiveData.setValue(result);
        return Unit.INSTANCE;
    }
}
