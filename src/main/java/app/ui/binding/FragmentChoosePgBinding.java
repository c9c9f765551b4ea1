/*
 * Groups the payment gateway screen's views into final fields, set only through the public
 * constructor. The class has no bind or inflate, so the views must be found before it is created.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * View binding of fragment_choose_pg: the gateway card with its name and charge rows, back and
 * Proceed.
 */
public final class FragmentChoosePgBinding {
    public final MaterialCardView cardOne;
    public final ConstraintLayout clBtnProceed;
    public final Guideline guidelineNext;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivHeader;
    public final LinearLayout llChargesContainer;
    public final TypefacedTextView tvPgName;

    /**
     * Assigns the seven views without checks. ivBack and ivHeader share a type, so swapping them
     * still compiles; the argument order must follow the parameter names.
     */
    public FragmentChoosePgBinding(MaterialCardView cardOne, ConstraintLayout clBtnProceed, Guideline guidelineNext,
            AppCompatImageView ivBack, AppCompatImageView ivHeader, LinearLayout llChargesContainer,
            TypefacedTextView tvPgName) {
        this.cardOne = cardOne;
        this.clBtnProceed = clBtnProceed;
        this.guidelineNext = guidelineNext;
        this.ivBack = ivBack;
        this.ivHeader = ivHeader;
        this.llChargesContainer = llChargesContainer;
        this.tvPgName = tvPgName;
    }
}
