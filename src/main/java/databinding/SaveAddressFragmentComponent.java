/*
 * Binds a screen made of two button layouts and two lists. bind looks each one up by id under a
 * ConstraintLayout root and hands them to the public constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.fenvaren.forex.R;

/**
 * View binding of fragment_dashboard: the Buy Forex and Send Money buttons, the product tabs and
 * the currency rate list.
 */
public final class SaveAddressFragmentComponent {
    public final ConstraintLayout root;
    /**
     * Filled from the view with id btn_buy_forex.
     */
    public final LinearLayout btnBelbeRen;
    public final LinearLayout btnSendMoney;
    public final RecyclerView rvCurrencyList;
    public final RecyclerView rvProductTypes;

    public SaveAddressFragmentComponent(ConstraintLayout root, LinearLayout btnBelbeRen, LinearLayout btnSendMoney,
            RecyclerView rvCurrencyList, RecyclerView rvProductTypes) {
        this.root = root;
        this.btnBelbeRen = btnBelbeRen;
        this.btnSendMoney = btnSendMoney;
        this.rvCurrencyList = rvCurrencyList;
        this.rvProductTypes = rvProductTypes;
    }

    public static SaveAddressFragmentComponent bind(View view) {
        // The root cast fails for any root that is not a ConstraintLayout, and a missing id leaves
        // its field null.
        return new SaveAddressFragmentComponent((ConstraintLayout) view, view.findViewById(R.id.btn_buy_forex),
                view.findViewById(R.id.btn_send_money), view.findViewById(R.id.rv_currency_list),
                view.findViewById(R.id.rv_product_types));
    }
}
