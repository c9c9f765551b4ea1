/*
 * A view model whose injected constructor receives a user repository, input validator, string
 * provider and amount formatter, and null-checks the repository and the string provider.
 */
package org.fenvaren.forex.ui.buy_forex.travellers;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import app.device.AmountFormatter;
import app.device.InputValidator;
import app.device.ResourceStringProvider;
import app.repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class TravellersViewModel extends ViewModel {
    
    @Inject
    public TravellersViewModel(
            UserRepository userRepository,
            InputValidator bottomSheetAlert,
            ResourceStringProvider resourcesProvider,
            AmountFormatter amountFormatter) {



        // A null for either of these two arguments throws here, during construction.
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");

    }


}
