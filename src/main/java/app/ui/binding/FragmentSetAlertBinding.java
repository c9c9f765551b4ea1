/*
 * Gives the rate alert screen's views as one object. It is produced either by inflate, which loads
 * the layout and forwards the result to bind, or by calling bind on an existing view. bind casts
 * the root, looks up thirty views by id in the order of the constructor's parameters, and passes
 * them straight through; the constructor copies each into a final field. Nothing after the cast
 * checks the lookups, so a missing id still yields a binding with that field null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * View binding of fragment_set_alert: currency card, product tabs, SMS or e-mail choice, contact
 * and preferred rate inputs and the set alert button.
 */
public final class FragmentSetAlertBinding {
    /**
     * The inflated view, cast in bind, so the layout's top element must be a ConstraintLayout.
     */
    public final ConstraintLayout root;
    /**
     * Four fields of one type, filled in bind from btn_currency, btn_set_alert, btn_swift_code and
     * btn_tcc, in that order.
     */
    public final AppCompatButton btnCurrency;
    public final AppCompatButton btnSetAlert;
    public final AppCompatButton btnSwiftCode;
    public final AppCompatButton btnTcc;
    /**
     * Found by the camel-case id cardCurrency, unlike the snake-case ids around it, so the layout
     * must keep that exact spelling.
     */
    public final ConstraintLayout cardCurrency;
    public final MaterialCardView cardWebview;
    /**
     * Found by the id chooserButton_layout, whose mixed case must match the layout exactly.
     */
    public final LinearLayout chooserButtonLayout;
    /**
     * root, cardCurrency and currencyDataView are all ConstraintLayout, so a swapped argument
     * among them compiles and binds the wrong view.
     */
    public final ConstraintLayout currencyDataView;
    public final CustomTextInputEditText etEmailId;
    public final CustomTextInputEditText etMobileNumber;
    public final CustomTextInputEditText etPreferredRate;
    /**
     * Guideline is an invisible ConstraintLayout helper view. Holding it lets code move it at run
     * time, for example with setGuidelinePercent.
     */
    public final Guideline guideline;
    public final Guideline guidelineInner;
    public final AppCompatImageView imgArrowGrey;
    /**
     * CircleImageView, from the de.hdodenhof library, draws its image clipped to a circle.
     */
    public final CircleImageView imgFlag;
    /**
     * The email and mobile choices each have a down-arrow icon and a clicked-status icon, found by
     * ids that end in email or mobile.
     */
    public final AppCompatImageView ivBottomDownEmail;
    public final AppCompatImageView ivBottomDownMobile;
    public final AppCompatImageView ivEmailClickedStatus;
    public final AppCompatImageView ivMobileClickedStatus;
    /**
     * The two Inside containers come from the ids ll_select_emailinside and
     * ll_select_mobileinside, which have no underscore before inside.
     */
    public final LinearLayout llSelectEmail;
    public final LinearLayout llSelectEmailInside;
    public final LinearLayout llSelectMobile;
    public final LinearLayout llSelectMobileInside;
    public final RecyclerView rvProductTypes;
    public final TextInputLayout tilEmailId;
    public final TextInputLayout tilMobileNumber;
    public final TextInputLayout tilPrefAmount;
    public final TypefacedTextView tvChargeValue;
    public final TypefacedTextView tvCurrencyCountry;
    public final TypefacedTextView tvCurrencyName;

    /**
     * Takes all thirty-one views in the order bind passes them and stores each unchanged. Several
     * parameters share a type: four buttons, five LinearLayouts and five AppCompatImageViews. A
     * misplaced argument therefore still compiles and binds the wrong view.
     */
    public FragmentSetAlertBinding(
            ConstraintLayout root,
            AppCompatButton btnCurrency,
            AppCompatButton btnSetAlert,
            AppCompatButton btnSwiftCode,
            AppCompatButton btnTcc,
            ConstraintLayout cardCurrency,
            MaterialCardView cardWebview,
            LinearLayout chooserButtonLayout,
            ConstraintLayout currencyDataView,
            CustomTextInputEditText etEmailId,
            CustomTextInputEditText etMobileNumber,
            CustomTextInputEditText etPreferredRate,
            Guideline guideline,
            Guideline guidelineInner,
            AppCompatImageView imgArrowGrey,
            CircleImageView imgFlag,
            AppCompatImageView ivBottomDownEmail,
            AppCompatImageView ivBottomDownMobile,
            AppCompatImageView ivEmailClickedStatus,
            AppCompatImageView ivMobileClickedStatus,
            LinearLayout llSelectEmail,
            LinearLayout llSelectEmailInside,
            LinearLayout llSelectMobile,
            LinearLayout llSelectMobileInside,
            RecyclerView rvProductTypes,
            TextInputLayout tilEmailId,
            TextInputLayout tilMobileNumber,
            TextInputLayout tilPrefAmount,
            TypefacedTextView tvChargeValue,
            TypefacedTextView tvCurrencyCountry,
            TypefacedTextView tvCurrencyName) {
        this.root = root;
        this.btnCurrency = btnCurrency;
        this.btnSetAlert = btnSetAlert;
        this.btnSwiftCode = btnSwiftCode;
        this.btnTcc = btnTcc;
        this.cardCurrency = cardCurrency;
        this.cardWebview = cardWebview;
        this.chooserButtonLayout = chooserButtonLayout;
        this.currencyDataView = currencyDataView;
        this.etEmailId = etEmailId;
        this.etMobileNumber = etMobileNumber;
        this.etPreferredRate = etPreferredRate;
        this.guideline = guideline;
        this.guidelineInner = guidelineInner;
        this.imgArrowGrey = imgArrowGrey;
        this.imgFlag = imgFlag;
        this.ivBottomDownEmail = ivBottomDownEmail;
        this.ivBottomDownMobile = ivBottomDownMobile;
        this.ivEmailClickedStatus = ivEmailClickedStatus;
        this.ivMobileClickedStatus = ivMobileClickedStatus;
        this.llSelectEmail = llSelectEmail;
        this.llSelectEmailInside = llSelectEmailInside;
        this.llSelectMobile = llSelectMobile;
        this.llSelectMobileInside = llSelectMobileInside;
        this.rvProductTypes = rvProductTypes;
        this.tilEmailId = tilEmailId;
        this.tilMobileNumber = tilMobileNumber;
        this.tilPrefAmount = tilPrefAmount;
        this.tvChargeValue = tvChargeValue;
        this.tvCurrencyCountry = tvCurrencyCountry;
        this.tvCurrencyName = tvCurrencyName;
    }

    /**
     * When attachToParent is true and parent is not null, LayoutInflater.inflate returns parent
     * instead of the new layout. bind then casts parent as the root and searches its whole tree.
     */
    public static FragmentSetAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_set_alert, parent, attachToParent));
    }

    /**
     * Each findViewById result is passed on without a check, so a missing id gives a null field.
     * The generic return type is inferred from the matching constructor parameter, so a view of
     * the wrong class fails with ClassCastException at that argument.
     */
    public static FragmentSetAlertBinding bind(View view) {
        // Java evaluates arguments left to right, so the root cast runs before any lookup, and a
        // root of another class throws before any id is searched.
        return new FragmentSetAlertBinding(
                (ConstraintLayout) view,
                view.findViewById(R.id.btn_currency),
                view.findViewById(R.id.btn_set_alert),
                view.findViewById(R.id.btn_swift_code),
                view.findViewById(R.id.btn_tcc),
                view.findViewById(R.id.cardCurrency),
                view.findViewById(R.id.card_webview),
                view.findViewById(R.id.chooserButton_layout),
                view.findViewById(R.id.currency_data_view),
                view.findViewById(R.id.et_email_id),
                view.findViewById(R.id.et_mobile_number),
                view.findViewById(R.id.et_preferred_rate),
                view.findViewById(R.id.guideline),
                view.findViewById(R.id.guideline_inner),
                view.findViewById(R.id.img_arrow_grey),
                view.findViewById(R.id.img_flag),
                view.findViewById(R.id.iv_bottom_down_email),
                view.findViewById(R.id.iv_bottom_down_mobile),
                view.findViewById(R.id.iv_email_clicked_status),
                view.findViewById(R.id.iv_mobile_clicked_status),
                view.findViewById(R.id.ll_select_email),
                view.findViewById(R.id.ll_select_emailinside),
                view.findViewById(R.id.ll_select_mobile),
                view.findViewById(R.id.ll_select_mobileinside),
                view.findViewById(R.id.rv_product_types),
                view.findViewById(R.id.til_email_id),
                view.findViewById(R.id.til_mobile_number),
                view.findViewById(R.id.til_pref_amount),
                view.findViewById(R.id.tv_charge_value),
                view.findViewById(R.id.tv_currency_country),
                view.findViewById(R.id.tv_currency_name));
    }
}
