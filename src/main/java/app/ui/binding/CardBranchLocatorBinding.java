/*
 * Builds a holder for one branch card, either by inflating the layout or from a view already
 * inflated; inflate() hands its view to bind(), which finds each child by id and passes all eight
 * views to the constructor. The fields are final, so a holder always points at the views it was
 * built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import org.fenvaren.forex.R;

/**
 * View binding of card_branch_locator_layout, one branch row of the branch locator.
 */
public final class CardBranchLocatorBinding {
    public final MaterialCardView root;
    public final ConstraintLayout clEmailContainer;
    public final AppCompatImageView ivLocation;
    public final AppCompatTextView tvBranchCode;
    public final AppCompatTextView tvBranchEmail;
    public final AppCompatTextView tvBranchLocation;
    public final AppCompatTextView tvBranchMobileNumber;
    public final AppCompatTextView tvBranchName;

    public CardBranchLocatorBinding(MaterialCardView root, ConstraintLayout clEmailContainer,
            AppCompatImageView ivLocation, AppCompatTextView tvBranchCode, AppCompatTextView tvBranchEmail,
            AppCompatTextView tvBranchLocation, AppCompatTextView tvBranchMobileNumber, AppCompatTextView tvBranchName) {
        this.root = root;
        this.clEmailContainer = clEmailContainer;
        this.ivLocation = ivLocation;
        this.tvBranchCode = tvBranchCode;
        this.tvBranchEmail = tvBranchEmail;
        this.tvBranchLocation = tvBranchLocation;
        this.tvBranchMobileNumber = tvBranchMobileNumber;
        this.tvBranchName = tvBranchName;
    }

    /**
     * With a non-null parent, the card's layout params are generated for that parent.
     */
    public static CardBranchLocatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.card_branch_locator_layout, parent, attachToParent));
    }

    public static CardBranchLocatorBinding bind(View view) {
        // The root view is cast to MaterialCardView, so any other top view throws
        // ClassCastException; findViewById returns null for an id it cannot find, and that null is
        // stored without a check.
        return new CardBranchLocatorBinding((MaterialCardView) view, view.findViewById(R.id.cl_email_container),
                view.findViewById(R.id.iv_location), view.findViewById(R.id.tv_branch_code),
                view.findViewById(R.id.tv_branch_email), view.findViewById(R.id.tv_branch_location),
                view.findViewById(R.id.tv_branch_mobile_number), view.findViewById(R.id.tv_branch_name));
    }
}
