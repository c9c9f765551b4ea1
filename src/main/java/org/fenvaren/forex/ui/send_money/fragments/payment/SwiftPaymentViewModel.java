/*
 * Holds the state of a SWIFT payment screen as a ViewModel that a dependency injector builds. It
 * has seven MutableLiveData holders, one for each kind of result: pin codes, branches, GST data,
 * transaction limits, forms, document uploads and general responses. Each holder carries a Result
 * wrapper, and six of them wrap a list of response objects. Plain string lists sit beside the
 * holders for document, city, state and branch choices. The class has no method that loads or
 * posts data; it only keeps this state and gives out the branch id list.
 */
package org.fenvaren.forex.ui.send_money.fragments.payment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.device.AmountFormatter;
import app.device.InputValidator;
import app.device.ResourceStringProvider;

import java.util.ArrayList;

import javax.inject.Inject;

import app.network.Result;

import org.fenvaren.forex.data.api.response.DocumentUploadResponse;
import org.fenvaren.forex.data.api.response.GeneralResponse;
import org.fenvaren.forex.data.api.response.GetBranchListData;
import org.fenvaren.forex.data.api.response.GetGSTData;
import org.fenvaren.forex.data.api.response.GetMFFormResponse;
import org.fenvaren.forex.data.api.response.GetPinCodeData;
import org.fenvaren.forex.data.api.response.TransactionLimitData;

import app.repository.UserRepository;

import app.coroutines.AppUtils;

public final class SwiftPaymentViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final ResourceStringProvider resourcesProvider;
    public final AmountFormatter paymentRepository;
    /** The same providers under the names the payment screen's observers read. */
    public final ResourceStringProvider resourceProvider;
    public final AmountFormatter formatter;

    /**
     * Starts at 0 and is changed only by code that writes the public field directly.
     */
    public int selectedIndex;

    /**
     * Starts empty; nothing in this class fills it.
     */
    public ArrayList<String> documentTypes = new ArrayList<>();
    public ArrayList<String> documentNames = new ArrayList<>();

    /**
     * Has no value until something calls setValue or postValue, so observers receive nothing
     * before the first result arrives.
     */
    public final MutableLiveData<Result<java.util.ArrayList<GetPinCodeData>>> pinCodeLiveData = new MutableLiveData();
    public ArrayList<String> cityNames = new ArrayList<>();
    public ArrayList<String> stateNames = new ArrayList<>();

    public final MutableLiveData<Result<java.util.ArrayList<GetBranchListData>>> branchListLiveData = new MutableLiveData();
    /** The branches of the pin code: ids and names in the same order. */
    public final ArrayList<String> branchIds = new ArrayList<>();
    public final ArrayList<String> branchNames = new ArrayList<>();
    public final MutableLiveData<Result<java.util.ArrayList<GetGSTData>>> gstLiveData = new MutableLiveData();
    public final MutableLiveData<Result<java.util.ArrayList<TransactionLimitData>>> transactionLimitLiveData = new MutableLiveData();
    public final MutableLiveData<Result<ArrayList<GetMFFormResponse>>> mfFormLiveData = new MutableLiveData();
    public final MutableLiveData<Result<Boolean>> validationLiveData = new MutableLiveData<>();

    // The document name and type lists are built here but their results are not kept.
    {
        AppUtils.arrayListOf("Invoice", "Offer Letter");
        AppUtils.arrayListOf(8, 7);
        AppUtils.arrayListOf("Visa Copy", "Ticket Copy");
        AppUtils.arrayListOf(4, 3);
    }

    public final MutableLiveData<Result<java.util.ArrayList<DocumentUploadResponse>>> documentUploadLiveData = new MutableLiveData();
    public final MutableLiveData<Result<java.util.ArrayList<GeneralResponse>>> generalResponseLiveData = new MutableLiveData();

    /**
     * The injector supplies all four arguments, so each one must have a binding where this view
     * model is created.
     */
    @Inject
    public SwiftPaymentViewModel(
            UserRepository userRepository,
            InputValidator validator,
            ResourceStringProvider resourcesProvider,
            AmountFormatter paymentRepository
    ) {
        this.userRepository = userRepository;
        this.resourcesProvider = resourcesProvider;
        this.paymentRepository = paymentRepository;
        // These aliases refer to the same instances as resourcesProvider and paymentRepository, so
        // a read through either name gives the same object.
        this.resourceProvider = resourcesProvider;
        this.formatter = paymentRepository;
    }

    /**
     * Returns the live branchIds list, not a copy, so a caller that changes it also changes this
     * view model's list and breaks its order against branchNames.
     */
    public final ArrayList<String> getBranchIdList() {
        return branchIds;
    }
}
