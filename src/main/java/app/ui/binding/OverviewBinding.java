package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * Holds final references to six cards, six icons, six layouts, a nested ProfileEditBinding and 26
 * texts, all set once in the constructor.
 */
public final class OverviewBinding {

    /**
     * The six cards share one type and are matched only by position. Swapping any two compiles and
     * binds the wrong card.
     */
    public final MaterialCardView cardView1;
    public final MaterialCardView cardView2;
    public final MaterialCardView cardView3;
    public final MaterialCardView cardView4;
    public final MaterialCardView cardView5;
    public final MaterialCardView cardView6;

    /**
     * rootLayout is the seventh argument, after the six cards, not the first. Callers must not
     * pass it in first place.
     */
    public final ConstraintLayout rootLayout;

    // ImageViews
    public final AppCompatImageView icon1;
    public final AppCompatImageView icon2;
    public final AppCompatImageView icon3;
    public final AppCompatImageView icon4;
    public final AppCompatImageView icon5;
    public final AppCompatImageView icon6;

    // Layouts
    public final RelativeLayout relativeLayout1;
    /**
     * linearLayout is second in this group, between relativeLayout1 and relativeLayout2. The five
     * RelativeLayouts share a type and swap without a compile error.
     */
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;

    /**
     * A whole ProfileEditBinding kept by reference. Its views are reached through it, not through
     * fields of this class.
     */
    public final ProfileEditBinding includedPanel;

    // All TypefacedTextViews (text1–text26)
    public final TypefacedTextView text1;
    public final TypefacedTextView text2;
    public final TypefacedTextView text3;
    public final TypefacedTextView text4;
    public final TypefacedTextView text5;
    public final TypefacedTextView text6;
    public final TypefacedTextView text7;
    public final TypefacedTextView text8;
    public final TypefacedTextView text9;
    public final TypefacedTextView text10;
    public final TypefacedTextView text11;
    public final TypefacedTextView text12;
    public final TypefacedTextView text13;
    public final TypefacedTextView text14;
    public final TypefacedTextView text15;
    public final TypefacedTextView text16;
    public final TypefacedTextView text17;
    public final TypefacedTextView text18;
    public final TypefacedTextView text19;
    public final TypefacedTextView text20;
    public final TypefacedTextView text21;
    public final TypefacedTextView text22;
    public final TypefacedTextView text23;
    public final TypefacedTextView text24;
    public final TypefacedTextView text25;
    public final TypefacedTextView text26;

    /**
     * Takes 46 positional arguments, ending in 26 TypefacedTextViews in a row. Miscounting by one
     * shifts every later text onto the wrong field and still compiles.
     */
    public OverviewBinding(
            MaterialCardView cardView1,
            MaterialCardView cardView2,
            MaterialCardView cardView3,
            MaterialCardView cardView4,
            MaterialCardView cardView5,
            MaterialCardView cardView6,

            ConstraintLayout rootLayout,

            AppCompatImageView icon1,
            AppCompatImageView icon2,
            AppCompatImageView icon3,
            AppCompatImageView icon4,
            AppCompatImageView icon5,
            AppCompatImageView icon6,

            RelativeLayout relativeLayout1,
            LinearLayout linearLayout,
            RelativeLayout relativeLayout2,
            RelativeLayout relativeLayout3,
            RelativeLayout relativeLayout4,
            RelativeLayout relativeLayout5,

            ProfileEditBinding includedPanel,

            TypefacedTextView text1,
            TypefacedTextView text2,
            TypefacedTextView text3,
            TypefacedTextView text4,
            TypefacedTextView text5,
            TypefacedTextView text6,
            TypefacedTextView text7,
            TypefacedTextView text8,
            TypefacedTextView text9,
            TypefacedTextView text10,
            TypefacedTextView text11,
            TypefacedTextView text12,
            TypefacedTextView text13,
            TypefacedTextView text14,
            TypefacedTextView text15,
            TypefacedTextView text16,
            TypefacedTextView text17,
            TypefacedTextView text18,
            TypefacedTextView text19,
            TypefacedTextView text20,
            TypefacedTextView text21,
            TypefacedTextView text22,
            TypefacedTextView text23,
            TypefacedTextView text24,
            TypefacedTextView text25,
            TypefacedTextView text26
    ) {

        // Assignment order mirrors the parameter list. No argument is checked for null and nothing
        // is copied.
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.cardView5 = cardView5;
        this.cardView6 = cardView6;

        this.rootLayout = rootLayout;

        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;

        this.relativeLayout1 = relativeLayout1;
        this.linearLayout = linearLayout;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;

        this.includedPanel = includedPanel;

        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
        this.text16 = text16;
        this.text17 = text17;
        this.text18 = text18;
        this.text19 = text19;
        this.text20 = text20;
        this.text21 = text21;
        this.text22 = text22;
        this.text23 = text23;
        this.text24 = text24;
        this.text25 = text25;
        this.text26 = text26;
    }

}
