/*
 * Holds one beneficiary row's views: the row card, an arrow icon, bank and country icons, and
 * texts for the bank branch, country and beneficiary name. Every view is stored once by the
 * constructor and never replaced; the class does no lookups and has no getRoot.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * Views of sendmoney_beneficiary_list_singleitem (one beneficiary row of the send-money list),
 * as app.beneficiary.BeneficiaryListAdapter finds them.
 */
public final class SendmoneyBeneficiaryListSingleitemBinding {
    public final ConstraintLayout root;
    /**
     * The card is kept as its own field beside root, so a click listener set on one does not cover
     * the other unless both fields hold the same view.
     */
    public final ConstraintLayout cardBeneficiaryData;
    public final AppCompatImageView ivArrowImage;
    public final AppCompatImageView ivBeneficiaryBank;
    public final AppCompatImageView ivBeneficiaryCountry;
    public final TypefacedTextView tvBeneficiaryBankBranch;
    public final TypefacedTextView tvBeneficiaryCountry;
    public final TypefacedTextView tvBeneficiaryName;

    /**
     * Takes root first, then the card, three image views and three texts; same-typed arguments
     * must follow field order, since passing name and country the wrong way round still compiles.
     */
    public SendmoneyBeneficiaryListSingleitemBinding(ConstraintLayout root, ConstraintLayout cardBeneficiaryData,
            AppCompatImageView ivArrowImage, AppCompatImageView ivBeneficiaryBank, AppCompatImageView ivBeneficiaryCountry,
            TypefacedTextView tvBeneficiaryBankBranch, TypefacedTextView tvBeneficiaryCountry, TypefacedTextView tvBeneficiaryName) {
        this.root = root;
        this.cardBeneficiaryData = cardBeneficiaryData;
        this.ivArrowImage = ivArrowImage;
        this.ivBeneficiaryBank = ivBeneficiaryBank;
        this.ivBeneficiaryCountry = ivBeneficiaryCountry;
        this.tvBeneficiaryBankBranch = tvBeneficiaryBankBranch;
        this.tvBeneficiaryCountry = tvBeneficiaryCountry;
        this.tvBeneficiaryName = tvBeneficiaryName;
    }
}
