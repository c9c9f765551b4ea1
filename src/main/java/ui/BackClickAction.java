/*
 * A Kotlin one-argument function used as a click handler; it ignores the clicked view and asks the
 * fragment's NavController to navigate up.
 */
package ui;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.send_money.fragments.swift_education.SwiftEducationDetailsFragment;

/**
 * Back arrow of the student details screen: one destination up, to the transfer details.
 */
public final class BackClickAction extends Lambda implements Function1 {
    public final SwiftEducationDetailsFragment fragment;

    public BackClickAction(SwiftEducationDetailsFragment fragment) {
        // The 1 passed to Lambda is the function's arity, matching the single view argument of
        // Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
