/*
 * Holds an injected input validator and string provider and exposes statusLiveData, which the
 * education details fragment observes through the activity-scoped store.
 */
package org.fenvaren.forex.ui.send_money.fragments.swift_education;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.device.InputValidator;
import app.device.ResourceStringProvider;

import javax.inject.Inject;

import app.network.Result;

public final class SwiftEducationViewModel extends ViewModel {
    public final InputValidator repository;
    public final ResourceStringProvider resourcesProvider;
    public final MutableLiveData<Result<Boolean>> statusLiveData;

    @Inject
    public SwiftEducationViewModel(
            InputValidator repository,
            ResourceStringProvider resourcesProvider
    ) {
        super();
        this.repository = repository;
        this.resourcesProvider = resourcesProvider;
        // Created with no initial value, so getValue returns null and observers are not called
        // until a status is set or posted.
        this.statusLiveData = new MutableLiveData<Result<Boolean>>();
    }
}
