/*
 * Binds the views of one payment screen layout by id, once, in the private constructor, and
 * exposes them as final public fields; bind is the only way to build it. The fields fall into
 * repeated groups. First comes a travel document set (invoice, visa, ticket), then a study
 * document set (study invoice, offer letter, student passport, bank statement). After them come
 * the charge and total text views, the advance amount input, the branch and pin code lookup, the
 * A2 form row and the pay button. No lookup is checked, so any id absent from the inflated layout
 * leaves its field null, and the failure shows only when a caller touches that field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import org.fenvaren.forex.R;

/**
 * Views of fragment_swift_payment, found by id as a generated view binding finds them.
 */
public final class FragmentSwiftPaymentBinding {
    /**
     * The view handed to bind; every other field is searched for beneath it, so each lookup covers
     * its whole subtree and returns the first match if an id repeats.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivInfo;
    public final TypefacedTextView tvInrAmount;
    /**
     * Container of the travel set; the slots that follow are looked up from root, not from inside
     * this container.
     */
    public final LinearLayout llTravelDocuments;
    /**
     * Each document slot repeats five views: a LinearLayout container, choose and view text views,
     * and delete and remove icons. Their ids follow one scheme: ll_, tv_choose_, tv_view_,
     * iv_delete_ and iv_remove_ plus the slot name.
     */
    public final LinearLayout llInvoice;
    public final TypefacedTextView tvChooseInvoice;
    public final TypefacedTextView tvViewInvoice;
    public final AppCompatImageView ivDeleteInvoice;
    public final AppCompatImageView ivRemoveInvoice;
    public final LinearLayout llVisa;
    public final TypefacedTextView tvChooseVisa;
    public final TypefacedTextView tvViewVisa;
    public final AppCompatImageView ivDeleteVisa;
    public final AppCompatImageView ivRemoveVisa;
    public final LinearLayout llTicket;
    public final TypefacedTextView tvChooseTicket;
    public final TypefacedTextView tvViewTicket;
    public final AppCompatImageView ivDeleteTicket;
    public final AppCompatImageView ivRemoveTicket;
    /**
     * Container of the study set; its four slots follow the same five-view pattern and are also
     * looked up from root.
     */
    public final LinearLayout llStudyDocuments;
    public final LinearLayout llStudyInvoice;
    public final TypefacedTextView tvChooseStudyInvoice;
    public final TypefacedTextView tvViewStudyInvoice;
    public final AppCompatImageView ivDeleteStudyInvoice;
    public final AppCompatImageView ivRemoveStudyInvoice;
    public final LinearLayout llOfferLetter;
    public final TypefacedTextView tvChooseOfferLetter;
    public final TypefacedTextView tvViewOfferLetter;
    public final AppCompatImageView ivDeleteOfferLetter;
    public final AppCompatImageView ivRemoveOfferLetter;
    public final LinearLayout llStudentPassport;
    public final TypefacedTextView tvChooseStudentPassport;
    public final TypefacedTextView tvViewStudentPassport;
    public final AppCompatImageView ivDeleteStudentPassport;
    public final AppCompatImageView ivRemoveStudentPassport;
    public final LinearLayout llBankStatement;
    public final TypefacedTextView tvChooseBankStatement;
    public final TypefacedTextView tvViewBankStatement;
    public final AppCompatImageView ivDeleteBankStatement;
    public final AppCompatImageView ivRemoveBankStatement;
    /**
     * Text views for the charge breakdown: GST, TCS with its own layout and underline view, other
     * charges, and total.
     */
    public final TypefacedTextView tvGstValue;
    public final ConstraintLayout clTcsLayout;
    public final TypefacedTextView tvTcsValue;
    public final View tcsUnderline;
    public final TypefacedTextView tvOtherChargesValue;
    public final TypefacedTextView tvTotalValue;
    /**
     * Four text views bound by the numbered ids tv_mode_1 to tv_mode_4; nothing in this binding
     * ties a number to a particular mode.
     */
    public final TypefacedTextView tvMode1;
    public final TypefacedTextView tvMode2;
    public final TypefacedTextView tvMode3;
    public final TypefacedTextView tvMode4;
    public final TypefacedTextView tvFeeValue;
    public final TypefacedTextView tvInrTotal;
    /**
     * The wrapper and its edit field are separate objects: error and hint display belong to the
     * TextInputLayout, the typed text to the edit field.
     */
    public final TextInputLayout tilAdvanceAmount;
    public final CustomTextInputEditText etAdvanceAmount;
    public final LinearLayout llBranch;
    /**
     * The same instance is also exposed as inputField, so any change made through either name is
     * seen through both.
     */
    public final MaterialAutoCompleteTextView pinCodeField;
    public final AppCompatImageView ivClearPin;
    public final AppCompatTextView txtPinWarning;
    public final TextInputLayout tilBranch;
    public final MaterialAutoCompleteTextView etBranch;
    public final TypefacedTextView tvDownloadA2Form;
    public final CheckBox cbA2Form;
    public final ConstraintLayout clBtnPay;
    /** The pin code field again, under the name the clear action reads. */
    public final MaterialAutoCompleteTextView inputField;

    /**
     * Private, so instances come only from bind; each field is assigned once here from a
     * findViewById on root, and a null result is stored as it is.
     */
    private FragmentSwiftPaymentBinding(ConstraintLayout root) {
        this.root = root;
        this.ivBack = root.findViewById(R.id.iv_back);
        this.ivInfo = root.findViewById(R.id.iv_info);
        this.tvInrAmount = root.findViewById(R.id.tv_inr_amount);
        this.llTravelDocuments = root.findViewById(R.id.ll_travel_documents);
        this.llInvoice = root.findViewById(R.id.ll_invoice);
        this.tvChooseInvoice = root.findViewById(R.id.tv_choose_invoice);
        this.tvViewInvoice = root.findViewById(R.id.tv_view_invoice);
        this.ivDeleteInvoice = root.findViewById(R.id.iv_delete_invoice);
        this.ivRemoveInvoice = root.findViewById(R.id.iv_remove_invoice);
        this.llVisa = root.findViewById(R.id.ll_visa);
        this.tvChooseVisa = root.findViewById(R.id.tv_choose_visa);
        this.tvViewVisa = root.findViewById(R.id.tv_view_visa);
        this.ivDeleteVisa = root.findViewById(R.id.iv_delete_visa);
        this.ivRemoveVisa = root.findViewById(R.id.iv_remove_visa);
        this.llTicket = root.findViewById(R.id.ll_ticket);
        this.tvChooseTicket = root.findViewById(R.id.tv_choose_ticket);
        this.tvViewTicket = root.findViewById(R.id.tv_view_ticket);
        this.ivDeleteTicket = root.findViewById(R.id.iv_delete_ticket);
        this.ivRemoveTicket = root.findViewById(R.id.iv_remove_ticket);
        this.llStudyDocuments = root.findViewById(R.id.ll_study_documents);
        this.llStudyInvoice = root.findViewById(R.id.ll_study_invoice);
        this.tvChooseStudyInvoice = root.findViewById(R.id.tv_choose_study_invoice);
        this.tvViewStudyInvoice = root.findViewById(R.id.tv_view_study_invoice);
        this.ivDeleteStudyInvoice = root.findViewById(R.id.iv_delete_study_invoice);
        this.ivRemoveStudyInvoice = root.findViewById(R.id.iv_remove_study_invoice);
        this.llOfferLetter = root.findViewById(R.id.ll_offer_letter);
        this.tvChooseOfferLetter = root.findViewById(R.id.tv_choose_offer_letter);
        this.tvViewOfferLetter = root.findViewById(R.id.tv_view_offer_letter);
        this.ivDeleteOfferLetter = root.findViewById(R.id.iv_delete_offer_letter);
        this.ivRemoveOfferLetter = root.findViewById(R.id.iv_remove_offer_letter);
        this.llStudentPassport = root.findViewById(R.id.ll_student_passport);
        this.tvChooseStudentPassport = root.findViewById(R.id.tv_choose_student_passport);
        this.tvViewStudentPassport = root.findViewById(R.id.tv_view_student_passport);
        this.ivDeleteStudentPassport = root.findViewById(R.id.iv_delete_student_passport);
        this.ivRemoveStudentPassport = root.findViewById(R.id.iv_remove_student_passport);
        this.llBankStatement = root.findViewById(R.id.ll_bank_statement);
        this.tvChooseBankStatement = root.findViewById(R.id.tv_choose_bank_statement);
        this.tvViewBankStatement = root.findViewById(R.id.tv_view_bank_statement);
        this.ivDeleteBankStatement = root.findViewById(R.id.iv_delete_bank_statement);
        this.ivRemoveBankStatement = root.findViewById(R.id.iv_remove_bank_statement);
        this.tvGstValue = root.findViewById(R.id.tv_gst_value);
        this.clTcsLayout = root.findViewById(R.id.cl_tcs_layout);
        this.tvTcsValue = root.findViewById(R.id.tv_tcs_value);
        this.tcsUnderline = root.findViewById(R.id.tcs_underline);
        this.tvOtherChargesValue = root.findViewById(R.id.tv_other_charges_value);
        this.tvTotalValue = root.findViewById(R.id.tv_total_value);
        this.tvMode1 = root.findViewById(R.id.tv_mode_1);
        this.tvMode2 = root.findViewById(R.id.tv_mode_2);
        this.tvMode3 = root.findViewById(R.id.tv_mode_3);
        this.tvMode4 = root.findViewById(R.id.tv_mode_4);
        this.tvFeeValue = root.findViewById(R.id.tv_fee_value);
        this.tvInrTotal = root.findViewById(R.id.tv_inr_total);
        this.tilAdvanceAmount = root.findViewById(R.id.til_advance_amount);
        this.etAdvanceAmount = root.findViewById(R.id.et_advance_amount);
        this.llBranch = root.findViewById(R.id.ll_branch);
        this.pinCodeField = root.findViewById(R.id.pin_code_field);
        this.ivClearPin = root.findViewById(R.id.iv_clear_pin);
        this.txtPinWarning = root.findViewById(R.id.txt_pin_warning);
        this.tilBranch = root.findViewById(R.id.til_branch);
        this.etBranch = root.findViewById(R.id.et_branch);
        this.tvDownloadA2Form = root.findViewById(R.id.tv_download_a2_form);
        this.cbA2Form = root.findViewById(R.id.cb_a2_form);
        this.clBtnPay = root.findViewById(R.id.cl_btn_pay);
        // An alias, not a second lookup: it reads pinCodeField, so it has to stay after that
        // field's assignment.
        this.inputField = this.pinCodeField;
    }

    /**
     * Casts the given view to ConstraintLayout, so the root of any other layout type throws
     * ClassCastException before any lookup runs. A null view passes the cast, is stored as root,
     * and then fails with NullPointerException at the first findViewById.
     */
    public static FragmentSwiftPaymentBinding bind(View view) {
        return new FragmentSwiftPaymentBinding((ConstraintLayout) view);
    }
}
