/*
 * Holds home-screen state: the user repository, several LiveData holders that each wrap a Result
 * around a response list, the matching cached lists, and draft objects for a rate alert. logout
 * and isLoggedIn both read or replace the repository's current user. The constructor creates every
 * container up front.
 */
package org.fenvaren.forex.ui.home;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.coroutines.AppUtils;

import app.network.Result;

import app.repository.UserRepository;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import org.fenvaren.forex.data.api.request.SaveRateAlertRequest;
import org.fenvaren.forex.data.api.response.BranchLocatorResponse;
import org.fenvaren.forex.data.api.response.GetAppVersionResponse;
import org.fenvaren.forex.data.api.response.GetConfigValuesResponse;
import org.fenvaren.forex.data.api.response.GetCurrencyResponse;
import org.fenvaren.forex.data.api.response.GetProductTypeResponse;
import org.fenvaren.forex.data.api.response.SendRateAlertSaveResponse;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.data.model.User;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends ViewModel {

    public final UserRepository userRepository;
    /** Set by the first back press on the dashboard; cleared two seconds later. */
    public boolean isRefreshing;
    /** Index of the chosen product tab (Currency, Card, SWIFT), shared by the dashboard and the rate alert. */
    public int selectedIndex;
    public ArrayList<String> stateNames;
    /**
     * Each LiveData holder carries a network Result wrapping a list of responses for its
     * observers.
     */
    public final MutableLiveData<Result<ArrayList<GetCurrencyResponse>>> currencyLiveData;
    public ArrayList<GetCurrencyResponse> currencies;
    public ArrayList<SaveTransactionCurrencies> currencyListForAlertPage;
    public final MutableLiveData<Result<ArrayList<GetProductTypeResponse>>> productTypeLiveData;
    public ArrayList<GetProductTypeResponse> productTypes;
    public SaveTransactionCurrencies saveTransactionCurrency;
    public SaveRateAlertRequest rateAlertRequest;
    public final MutableLiveData<Result<ArrayList<SendRateAlertSaveResponse>>> rateAlertSaveLiveData;
    public final MutableLiveData<Result<ArrayList<GetConfigValuesResponse>>> configValuesLiveData;
    public ArrayList<GetConfigValuesResponse> configValues;
    public final MutableLiveData<Result<ArrayList<GetAppVersionResponse>>> appVersionLiveData;
    public final MutableLiveData<Result<ArrayList<BranchLocatorResponse>>> branchLocatorLiveData;

    /**
     * Resets the stored user to a fresh User before calling logout on the repository, then
     * navigates to home with the given activity.
     */
    public final void logout(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        UserRepository userRepository = this.userRepository;
        User user = new User();
        // The field is final and set in the constructor, so this check throws only if it were
        // null.
        Objects.requireNonNull(userRepository);
        userRepository.setUser(user);
        this.userRepository.logout();
        AppUtils.navigateToHome(activity);
    }

    public final boolean isLoggedIn() {
        UserRepository userRepository = this.userRepository;
        // A null token fails the checkNotNull below with an exception rather than returning false.
        String token = userRepository.getUser().getToken();
        Intrinsics.checkNotNull(token);
        boolean loggedIn = false;
        // Being logged in needs a non-empty token and a user id that is null or non-zero: token
        // "abc" with id 0 gives false, and with id null or 7 gives true.
        if (token.length() > 0) {
            Integer userId = userRepository.getUser().getUserId();
            if (userId == null || userId.intValue() != 0) {
                loggedIn = true;
            }
        }

        return loggedIn;
    }

    /**
     * Every list, LiveData holder and draft object is created here, so readers never meet null in
     * these fields unless they are reassigned.
     */
    @Inject
    public HomeViewModel(UserRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.stateNames = new ArrayList<>();
        this.currencyLiveData = new MutableLiveData<>();
        this.currencies = new ArrayList<>();
        this.currencyListForAlertPage = new ArrayList<>();
        this.productTypeLiveData = new MutableLiveData<>();
        this.productTypes = new ArrayList<>();
        this.saveTransactionCurrency = new SaveTransactionCurrencies();
        this.rateAlertRequest = new SaveRateAlertRequest();
        this.rateAlertSaveLiveData = new MutableLiveData<>();
        this.configValuesLiveData = new MutableLiveData<>();
        this.configValues = new ArrayList<>();
        this.appVersionLiveData = new MutableLiveData<>();
        this.branchLocatorLiveData = new MutableLiveData<>();
    }
}
