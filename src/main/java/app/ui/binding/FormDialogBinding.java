/*
 * Wraps the views of an order details screen. The bind method looks up 38 view ids under a root,
 * casts each one by its position in the id array and passes them to the constructor. Four of those
 * views, the toolbar and its title, home and back views, are first nested in a ContentBinding. The
 * constructor fills generic fields such as buttonOne, row1 to row5 and dropdown1. It then points
 * screen-specific fields such as etPinCode, tvDate and tilPurposeCategory at the same objects. The
 * id array, the cast indices, the argument order and the alias assignments must stay in step:
 * changing one alone still compiles, but it can bind the wrong view or fail a cast.
 */
package app.ui.binding;

import android.view.View;

import org.fenvaren.forex.R;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ContentBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class FormDialogBinding {

    /**
     * Filled from btn_branch_pickup. buttonTwo is filled from btn_doorstep_delivery.
     */
    public final AppCompatButton buttonOne;
    /**
     * Filled from tv_clear_delivery.
     */
    public final AppCompatTextView textView;
    public final AppCompatButton buttonTwo;

    /**
     * cardView1 is cv_delivery_address and cardView2 is cv_tcc.
     */
    public final MaterialCardView cardView1;
    public final MaterialCardView cardView2;

    // CircleImageView
    public final CircleImageView avatarImage;

    // Rows
    public final ConstraintLayout row1;
    /**
     * row1 to row5 come from cl_order_proceed, cl_delivery_mode, cl_delivery_date,
     * cl_other_charges_container and cl_tcs_charges_container, in that order. row4 and row5 also
     * serve as clOtherChargesContainer and clTcsChargesContainer.
     */
    public final ConstraintLayout row2;
    public final ConstraintLayout row3;
    public final ConstraintLayout row4;
    public final ConstraintLayout row5;

    // EditTexts & dropdowns
    public final CustomTextInputEditText input1;
    /**
     * Filled from actv_pin_code. This one view also backs both etPinCode and actvPinCode, so it
     * has three names.
     */
    public final MaterialAutoCompleteTextView dropdown1;
    /**
     * Filled from et_tcc_number. input1 above is et_delivery_date, which is also read as tvDate.
     */
    public final CustomTextInputEditText input2;

    // LinearLayouts
    public final LinearLayout linearLayout1;
    /**
     * linearLayout1 is ll_branch_pickup and linearLayout2 is ll_change_address.
     */
    public final LinearLayout linearLayout2;

    // Radio
    public final AppCompatRadioButton radioButton1;
    /**
     * radioButton1 is rb_tcc_no, radioButton2 is rb_tcc_yes, and radioGroup is rg_tcc.
     */
    public final AppCompatRadioButton radioButton2;
    public final RadioGroup radioGroup;

    /**
     * Filled from rv_order_cart.
     */
    public final RecyclerView recyclerView;

    /**
     * dropdown2 to dropdown4 are actv_branch, actv_purpose_category and actv_purpose, in that
     * order.
     */
    public final MaterialAutoCompleteTextView dropdown2;
    public final MaterialAutoCompleteTextView dropdown3;
    public final MaterialAutoCompleteTextView dropdown4;

    /**
     * inputLayout1 is til_branch. inputLayout2 is til_purpose_category and is also reachable as
     * tilPurposeCategory.
     */
    public final TextInputLayout inputLayout1;
    public final TextInputLayout inputLayout2;

    /**
     * The bind method builds this from toolbar_order_details together with tv_title, iv_home and
     * iv_back. Those last three sit at the end of the id array, not next to the toolbar id.
     */
    public final ContentBinding contentBinding;

    // TypefacedTextView
    public final TypefacedTextView text1;
    /**
     * text1 to text7 are tv_delivery_address, tv_handling_charge, tv_gst, tv_other_charges,
     * tv_lc_amount, tv_tcs and tv_total_amount, in that order.
     */
    public final TypefacedTextView text2;
    public final TypefacedTextView text3;
    public final TypefacedTextView text4;
    public final TypefacedTextView text5;
    public final TypefacedTextView text6;
    public final TypefacedTextView text7;

    /**
     * divider1 is view_tcs_charges_divider and divider2 is view_other_charges_divider. They back
     * viewTcsChargesDivider and viewOtherChargesDivider.
     */
    public final View divider1;
    public final View divider2;

    /** The PIN field, charge rows and dividers under the names DeliveryStateObserver reads. */
    public final MaterialAutoCompleteTextView etPinCode;
    public final ConstraintLayout clTcsChargesContainer;
    public final ConstraintLayout clOtherChargesContainer;
    public final View viewTcsChargesDivider;
    public final View viewOtherChargesDivider;
    /** The PIN field, the delivery date and the sub-purpose layout under the names the order details' listeners read. */
    public final MaterialAutoCompleteTextView actvPinCode;
    public final CustomTextInputEditText tvDate;
    public final TextInputLayout tilPurposeCategory;

    /**
     * Takes 35 arguments and only stores them, with no lookup. A caller other than bind must
     * therefore supply the views in this order itself.
     */
    public FormDialogBinding(
            AppCompatButton buttonOne,
            AppCompatTextView textView,
            AppCompatButton buttonTwo,

            MaterialCardView cardView1,
            MaterialCardView cardView2,

            CircleImageView avatarImage,

            ConstraintLayout row1,
            ConstraintLayout row2,
            ConstraintLayout row3,
            ConstraintLayout row4,
            ConstraintLayout row5,

            CustomTextInputEditText input1,
            MaterialAutoCompleteTextView dropdown1,
            CustomTextInputEditText input2,

            LinearLayout linearLayout1,
            LinearLayout linearLayout2,

            AppCompatRadioButton radioButton1,
            AppCompatRadioButton radioButton2,
            RadioGroup radioGroup,

            RecyclerView recyclerView,
            MaterialAutoCompleteTextView dropdown2,
            MaterialAutoCompleteTextView dropdown3,
            MaterialAutoCompleteTextView dropdown4,

            TextInputLayout inputLayout1,
            TextInputLayout inputLayout2,

            ContentBinding contentBinding,

            TypefacedTextView text1,
            TypefacedTextView text2,
            TypefacedTextView text3,
            TypefacedTextView text4,
            TypefacedTextView text5,
            TypefacedTextView text6,
            TypefacedTextView text7,

            View divider1,
            View divider2
    ) {
        this.buttonOne = buttonOne;
        this.textView = textView;
        this.buttonTwo = buttonTwo;

        this.cardView1 = cardView1;
        this.cardView2 = cardView2;

        this.avatarImage = avatarImage;

        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;

        this.input1 = input1;
        this.dropdown1 = dropdown1;
        this.input2 = input2;

        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;

        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioGroup = radioGroup;

        this.recyclerView = recyclerView;

        this.dropdown2 = dropdown2;
        this.dropdown3 = dropdown3;
        this.dropdown4 = dropdown4;

        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;

        this.contentBinding = contentBinding;

        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;

        this.divider1 = divider1;
        this.divider2 = divider2;
        // The aliases start here. The names cross over: row4 is the other-charges container while
        // divider1 is the TCS divider, which matches the id order used in bind.
        this.etPinCode = dropdown1;
        this.clOtherChargesContainer = row4;
        this.clTcsChargesContainer = row5;
        this.viewTcsChargesDivider = divider1;
        this.viewOtherChargesDivider = divider2;
        this.actvPinCode = dropdown1;
        this.tvDate = input1;
        this.tilPurposeCategory = inputLayout2;
    }


    /**
     * Binds R.layout.fragment_buy_forex_order_details, as generated bindings do; a missing view
     * throws. The toolbar (toolbar_belberen) is the nested ContentBinding.
     */
    public static FormDialogBinding bind(View view) {
        // The array order is what the casts below depend on: views[i] goes to the i-th constructor
        // slot. The exceptions are indices 35 to 37, which go to the ContentBinding together with
        // index 25, and which push the ContentBinding's neighbours in the argument list down to
        // indices 26 to 34.
        int[] ids = {R.id.btn_branch_pickup, R.id.tv_clear_delivery, R.id.btn_doorstep_delivery, R.id.cv_delivery_address, R.id.cv_tcc, R.id.iv_pin_code_dropdown, R.id.cl_order_proceed, R.id.cl_delivery_mode, R.id.cl_delivery_date, R.id.cl_other_charges_container, R.id.cl_tcs_charges_container, R.id.et_delivery_date, R.id.actv_pin_code, R.id.et_tcc_number, R.id.ll_branch_pickup, R.id.ll_change_address, R.id.rb_tcc_no, R.id.rb_tcc_yes, R.id.rg_tcc, R.id.rv_order_cart, R.id.actv_branch, R.id.actv_purpose_category, R.id.actv_purpose, R.id.til_branch, R.id.til_purpose_category, R.id.toolbar_order_details, R.id.tv_delivery_address, R.id.tv_handling_charge, R.id.tv_gst, R.id.tv_other_charges, R.id.tv_lc_amount, R.id.tv_tcs, R.id.tv_total_amount, R.id.view_tcs_charges_divider, R.id.view_other_charges_divider, R.id.tv_title, R.id.iv_home, R.id.iv_back};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById searches the root and its descendants. The loop stops at the first
            // null, so the exception names only the first missing id.
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName turns the int id into its package:type/name form for the
                // message.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The casts run only after every lookup has succeeded, so a missing view throws
        // NullPointerException before a view of the wrong class can throw ClassCastException.
        // iv_home and iv_back are passed as plain View and tv_title as TextView.
        return new FormDialogBinding(
                (AppCompatButton) views[0],
                (AppCompatTextView) views[1],
                (AppCompatButton) views[2],
                (MaterialCardView) views[3],
                (MaterialCardView) views[4],
                (CircleImageView) views[5],
                (ConstraintLayout) views[6],
                (ConstraintLayout) views[7],
                (ConstraintLayout) views[8],
                (ConstraintLayout) views[9],
                (ConstraintLayout) views[10],
                (CustomTextInputEditText) views[11],
                (MaterialAutoCompleteTextView) views[12],
                (CustomTextInputEditText) views[13],
                (LinearLayout) views[14],
                (LinearLayout) views[15],
                (AppCompatRadioButton) views[16],
                (AppCompatRadioButton) views[17],
                (RadioGroup) views[18],
                (RecyclerView) views[19],
                (MaterialAutoCompleteTextView) views[20],
                (MaterialAutoCompleteTextView) views[21],
                (MaterialAutoCompleteTextView) views[22],
                (TextInputLayout) views[23],
                (TextInputLayout) views[24],
                new ContentBinding((ConstraintLayout) views[25], (android.widget.TextView) views[35], views[36], views[37]),
                (TypefacedTextView) views[26],
                (TypefacedTextView) views[27],
                (TypefacedTextView) views[28],
                (TypefacedTextView) views[29],
                (TypefacedTextView) views[30],
                (TypefacedTextView) views[31],
                (TypefacedTextView) views[32],
                views[33],
                views[34]);
    }
}
