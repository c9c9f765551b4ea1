/*
 * Holds 103 views of one form screen in public final fields. These include two scroll views, 22
 * ConstraintLayout rows, 33 image views, seven progress bars, a title and 28 numbered text views,
 * plus a few inputs, dropdowns, dividers and a checkbox. The class does no lookup of its own:
 * whoever builds it passes every view in the constructor's fixed order, and each argument goes to
 * the field of the same name. Many arguments share a type, so swapping two of them compiles, and
 * the mistake shows only as the wrong view changing on screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class FormScreenBinding {

    /**
     * The top-level ConstraintLayout is kept like every other argument, so callers can reach the
     * root through the binding.
     */
    public final ConstraintLayout rootLayout;
    /**
     * This is the first of two NestedScrollViews. scrollView2 comes much later in the argument
     * list, after row22 and divider. Both share a type, so only their position tells them apart.
     */
    public final NestedScrollView scrollView;

    /**
     * titleText is an AppCompatTextView, as are text10, text16, text18, text21, text22, text24,
     * text27 and text28. The other twenty numbered texts are TypefacedTextViews.
     */
    public final AppCompatTextView titleText;
    public final MaterialCardView cardView;
    /**
     * An AppCompatCheckBox, so its checked state and change listener come from the standard
     * CompoundButton methods.
     */
    public final AppCompatCheckBox checkBox;

    /**
     * Rows come in two runs: row1 to row8 here, and row9 to row22 after the icons. The fields,
     * parameters and assignments all keep that split, so a new row has to be added to the same run
     * in all three places.
     */
    public final ConstraintLayout row1;
    public final ConstraintLayout row2;
    public final ConstraintLayout row3;
    public final ConstraintLayout row4;
    public final ConstraintLayout row5;
    public final ConstraintLayout row6;
    public final ConstraintLayout row7;
    public final ConstraintLayout row8;

    /**
     * amountInput is a CustomTextInputEditText and currencyDropdown is a
     * MaterialAutoCompleteTextView. In the constructor they sit between row8 and icon1.
     */
    public final CustomTextInputEditText amountInput;
    public final MaterialAutoCompleteTextView currencyDropdown;

    /**
     * There are thirty-three icons of one type, and only their argument position tells icon1 from
     * icon33. Inserting a parameter in the middle shifts every later icon by one slot for existing
     * callers.
     */
    public final AppCompatImageView icon1;
    public final AppCompatImageView icon2;
    public final AppCompatImageView icon3;
    public final AppCompatImageView icon4;
    public final AppCompatImageView icon5;
    public final AppCompatImageView icon6;
    public final AppCompatImageView icon7;
    public final AppCompatImageView icon8;
    public final AppCompatImageView icon9;
    public final AppCompatImageView icon10;
    public final AppCompatImageView icon11;
    public final AppCompatImageView icon12;
    public final AppCompatImageView icon13;
    public final AppCompatImageView icon14;
    public final AppCompatImageView icon15;
    public final AppCompatImageView icon16;
    public final AppCompatImageView icon17;
    public final AppCompatImageView icon18;
    public final AppCompatImageView icon19;
    public final AppCompatImageView icon20;
    public final AppCompatImageView icon21;
    public final AppCompatImageView icon22;
    public final AppCompatImageView icon23;
    public final AppCompatImageView icon24;
    public final AppCompatImageView icon25;
    public final AppCompatImageView icon26;
    public final AppCompatImageView icon27;
    public final AppCompatImageView icon28;
    public final AppCompatImageView icon29;
    public final AppCompatImageView icon30;
    public final AppCompatImageView icon31;
    public final AppCompatImageView icon32;
    public final AppCompatImageView icon33;

    /**
     * row9 opens the second run of fourteen rows, which brings the total to 22.
     */
    public final ConstraintLayout row9;
    public final ConstraintLayout row10;
    public final ConstraintLayout row11;
    public final ConstraintLayout row12;
    public final ConstraintLayout row13;
    public final ConstraintLayout row14;
    public final ConstraintLayout row15;
    public final ConstraintLayout row16;
    public final ConstraintLayout row17;
    public final ConstraintLayout row18;
    public final ConstraintLayout row19;
    public final ConstraintLayout row20;
    public final ConstraintLayout row21;
    public final ConstraintLayout row22;

    /**
     * divider, separator and divider2 are typed as plain View, so a view of any class fits these
     * slots.
     */
    public final View divider;
    /**
     * Declared and passed right after divider, far from scrollView.
     */
    public final NestedScrollView scrollView2;

    /**
     * Seven ProgressBars, stored as given. The binding has no method that shows, hides or updates
     * them.
     */
    public final ProgressBar progressBar1;
    public final ProgressBar progressBar2;
    public final ProgressBar progressBar3;
    public final ProgressBar progressBar4;
    public final ProgressBar progressBar5;
    public final ProgressBar progressBar6;
    public final ProgressBar progressBar7;

    /**
     * This is the second MaterialAutoCompleteTextView after currencyDropdown. No field here is
     * named dropdown1.
     */
    public final MaterialAutoCompleteTextView dropdown2;
    public final View separator;

    /**
     * The screen's only TextInputLayout. It sits between separator and text1 in the argument list.
     */
    public final TextInputLayout inputLayout;

    /**
     * text1 to text9 are TypefacedTextViews. text10 is the first AppCompatTextView, so a method
     * that exists only on TypefacedTextView cannot be called on text10.
     */
    public final TypefacedTextView text1;
    public final TypefacedTextView text2;
    public final TypefacedTextView text3;
    public final TypefacedTextView text4;
    public final TypefacedTextView text5;
    public final TypefacedTextView text6;
    public final TypefacedTextView text7;
    public final TypefacedTextView text8;
    public final TypefacedTextView text9;
    public final AppCompatTextView text10;
    public final TypefacedTextView text11;
    public final TypefacedTextView text12;
    public final TypefacedTextView text13;
    public final TypefacedTextView text14;
    public final TypefacedTextView text15;
    /**
     * text16 is an AppCompatTextView. From here to text28 the two types alternate without a
     * pattern, so check the declared type before moving a view to another slot.
     */
    public final AppCompatTextView text16;
    public final TypefacedTextView text17;
    public final AppCompatTextView text18;
    public final TypefacedTextView text19;
    public final TypefacedTextView text20;
    public final AppCompatTextView text21;
    public final AppCompatTextView text22;
    public final TypefacedTextView text23;
    /**
     * Along with text27 and text28, this ends the run of AppCompatTextViews; text25 and text26
     * between them are typefaced.
     */
    public final AppCompatTextView text24;
    public final TypefacedTextView text25;
    public final TypefacedTextView text26;
    public final AppCompatTextView text27;
    public final AppCompatTextView text28;
    /**
     * divider2 is the last argument, after text28, and does not sit next to divider.
     */
    public final View divider2;

    /**
     * Takes 103 arguments in declaration order and assigns each to the field of the same name,
     * with no checks. A null argument leaves its field null until something dereferences it.
     */
    public FormScreenBinding(
            ConstraintLayout rootLayout,
            NestedScrollView scrollView,

            AppCompatTextView titleText,
            MaterialCardView cardView,
            AppCompatCheckBox checkBox,

            ConstraintLayout row1,
            ConstraintLayout row2,
            ConstraintLayout row3,
            ConstraintLayout row4,
            ConstraintLayout row5,
            ConstraintLayout row6,
            ConstraintLayout row7,
            ConstraintLayout row8,

            CustomTextInputEditText amountInput,
            MaterialAutoCompleteTextView currencyDropdown,

            AppCompatImageView icon1,
            AppCompatImageView icon2,
            AppCompatImageView icon3,
            AppCompatImageView icon4,
            AppCompatImageView icon5,
            AppCompatImageView icon6,
            AppCompatImageView icon7,
            AppCompatImageView icon8,
            AppCompatImageView icon9,
            AppCompatImageView icon10,
            AppCompatImageView icon11,
            AppCompatImageView icon12,
            AppCompatImageView icon13,
            AppCompatImageView icon14,
            AppCompatImageView icon15,
            AppCompatImageView icon16,
            AppCompatImageView icon17,
            AppCompatImageView icon18,
            AppCompatImageView icon19,
            AppCompatImageView icon20,
            AppCompatImageView icon21,
            AppCompatImageView icon22,
            AppCompatImageView icon23,
            AppCompatImageView icon24,
            AppCompatImageView icon25,
            AppCompatImageView icon26,
            AppCompatImageView icon27,
            AppCompatImageView icon28,
            AppCompatImageView icon29,
            AppCompatImageView icon30,
            AppCompatImageView icon31,
            AppCompatImageView icon32,
            AppCompatImageView icon33,

            ConstraintLayout row9,
            ConstraintLayout row10,
            ConstraintLayout row11,
            ConstraintLayout row12,
            ConstraintLayout row13,
            ConstraintLayout row14,
            ConstraintLayout row15,
            ConstraintLayout row16,
            ConstraintLayout row17,
            ConstraintLayout row18,
            ConstraintLayout row19,
            ConstraintLayout row20,
            ConstraintLayout row21,
            ConstraintLayout row22,

            View divider,
            NestedScrollView scrollView2,

            ProgressBar progressBar1,
            ProgressBar progressBar2,
            ProgressBar progressBar3,
            ProgressBar progressBar4,
            ProgressBar progressBar5,
            ProgressBar progressBar6,
            ProgressBar progressBar7,

            MaterialAutoCompleteTextView dropdown2,
            View separator,

            TextInputLayout inputLayout,

            TypefacedTextView text1,
            TypefacedTextView text2,
            TypefacedTextView text3,
            TypefacedTextView text4,
            TypefacedTextView text5,
            TypefacedTextView text6,
            TypefacedTextView text7,
            TypefacedTextView text8,
            TypefacedTextView text9,
            AppCompatTextView text10,
            TypefacedTextView text11,
            TypefacedTextView text12,
            TypefacedTextView text13,
            TypefacedTextView text14,
            TypefacedTextView text15,
            AppCompatTextView text16,
            TypefacedTextView text17,
            AppCompatTextView text18,
            TypefacedTextView text19,
            TypefacedTextView text20,
            AppCompatTextView text21,
            AppCompatTextView text22,
            TypefacedTextView text23,
            AppCompatTextView text24,
            TypefacedTextView text25,
            TypefacedTextView text26,
            AppCompatTextView text27,
            AppCompatTextView text28,
            View divider2
    ) {

        // Each field is final and set once, so a binding keeps these references for its whole
        // life. The order of these assignments does not matter; only the parameter order does.
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;

        this.titleText = titleText;
        this.cardView = cardView;
        this.checkBox = checkBox;

        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;

        this.amountInput = amountInput;
        this.currencyDropdown = currencyDropdown;

        // Each iconN parameter goes to iconN, and no view here is stored under a second name.
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.icon11 = icon11;
        this.icon12 = icon12;
        this.icon13 = icon13;
        this.icon14 = icon14;
        this.icon15 = icon15;
        this.icon16 = icon16;
        this.icon17 = icon17;
        this.icon18 = icon18;
        this.icon19 = icon19;
        this.icon20 = icon20;
        this.icon21 = icon21;
        this.icon22 = icon22;
        this.icon23 = icon23;
        this.icon24 = icon24;
        this.icon25 = icon25;
        this.icon26 = icon26;
        this.icon27 = icon27;
        this.icon28 = icon28;
        this.icon29 = icon29;
        this.icon30 = icon30;
        this.icon31 = icon31;
        this.icon32 = icon32;
        this.icon33 = icon33;

        // The second run of rows, assigned in the same order as declared.
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
        this.row13 = row13;
        this.row14 = row14;
        this.row15 = row15;
        this.row16 = row16;
        this.row17 = row17;
        this.row18 = row18;
        this.row19 = row19;
        this.row20 = row20;
        this.row21 = row21;
        this.row22 = row22;

        this.divider = divider;
        this.scrollView2 = scrollView2;

        // progressBar1 to progressBar7 map one-to-one, and no view is shared between two fields.
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.progressBar4 = progressBar4;
        this.progressBar5 = progressBar5;
        this.progressBar6 = progressBar6;
        this.progressBar7 = progressBar7;

        this.dropdown2 = dropdown2;
        this.separator = separator;

        this.inputLayout = inputLayout;

        // Texts of both declared types are assigned in the same way. The field type, not this
        // code, decides which methods callers can use.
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
        this.text27 = text27;
        this.text28 = text28;
        // This is the last assignment; after it, every one of the 103 fields holds its argument.
        this.divider2 = divider2;
    }
}
