/*
 * Holds the payment screen's state: the injected user repository and a LiveData of the
 * tech-process result list, which PaymentGatewayActivity observes.
 */
package org.fenvaren.forex.ui.paymentgateway;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import app.network.Result;

import org.fenvaren.forex.data.api.response.GetTechProcessResponse;

import app.repository.UserRepository;

public final class PaymentGatewayViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final MutableLiveData<Result<ArrayList<GetTechProcessResponse>>> techProcessResult;

    @Inject
    public PaymentGatewayViewModel(UserRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        // Starts with no value, so observers receive nothing until a result is set.
        this.techProcessResult = new MutableLiveData<>();
    }
}
