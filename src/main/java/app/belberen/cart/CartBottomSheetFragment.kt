/*
 * Shows the traveller cart in an expanded bottom sheet and lets the user delete currency lines
 * from it. onCreateView inflates the layout and builds the binding only after checking that each
 * required child view exists. onViewCreated then binds cartList to a TravellerCartAdapter.
 * Deletions arrive through onDeleteClick, which edits the shared cartList in place, rebuilds the
 * adapter and passes the removed item to the CartUpdateListener. The sheet dismisses itself when
 * it is recreated from saved state or when the cart becomes empty.
 */
package app.belberen.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.CurrencyCartAdapter
import app.adapter.TravellerCartAdapter
import app.ui.binding.FragmentForexCartBottomsheetBinding
import app.coroutines.AppUtils.logDebug
import app.coroutines.AppUtils.setThrottledClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.fenvaren.forex.R
import org.fenvaren.forex.data.model.SaveTransactionCurrencies
import org.fenvaren.forex.data.model.SaveTransactionTravellers
import org.fenvaren.forex.util.viewutil.TypefacedTextView

class CartBottomSheetFragment(
    private val cartList: ArrayList<SaveTransactionTravellers>,
    private val listener: CartUpdateListener
) :
    BottomSheetDialogFragment(), CurrencyCartAdapter.CurrencyItemListener {
    /**
     * Receives each deleted currency line after cartList has already been updated.
     */
    interface CartUpdateListener {
        fun onCartChanged(cart: SaveTransactionCurrencies)
    }

    private lateinit var binding: FragmentForexCartBottomsheetBinding
    private lateinit var cartListAdapter: TravellerCartAdapter

    /**
     * The system re-creates a sheet that was showing with this constructor. Its cart and listener
     * are gone then, so it closes itself (onCreate).
     */
    constructor() : this(arrayListOf(), object : CartUpdateListener {
        override fun onCartChanged(cart: SaveTransactionCurrencies) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the system recreated the sheet through the no-argument
        // constructor, so the sheet, which now holds an empty cart, closes at once.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_forex_cart_bottomsheet, container, false)
        // Resolve the required child views, remembering the id of the one being checked
        var id = R.id.cl_header_container
        // Each check sets id before testing, so the exception below names the first view that is
        // missing. tv_heading is checked but not kept in the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_header_container) != null) {
            id = R.id.iv_btn_close
            val ivBtnClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_btn_close)
            if (ivBtnClose != null) {
                id = R.id.rv_cart_items
                val rvCartItems = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_cart_items)
                if (rvCartItems != null) {
                    id = R.id.tv_heading
                    if (ViewBindings.findChildViewById<TypefacedTextView>(view, R.id.tv_heading) != null) {
                        val root = view as ConstraintLayout
                        binding = FragmentForexCartBottomsheetBinding(root, ivBtnClose, rvCartItems)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set up your RecyclerView here with cartList
        setupRecyclerView()

        setThrottledClickListener(binding.ivBtnClose) { dismiss() }

        // The parent of the sheet's content is the view whose CoordinatorLayout params carry the
        // BottomSheetBehavior. Setting STATE_EXPANDED opens the sheet at full height instead of
        // peeking.
        val bottomSheet = view.parent as View
        val bottomSheetBehavior = (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = false
    }

    override fun onDeleteClick(position: Int, belbeRenCart: SaveTransactionCurrencies) {
        // Removes at most one matching line per traveller, matched by currencyCartId. The break
        // stops the inner loop right after removeAt, so indices past the removed line are not
        // read. For example, two travellers that each hold id 7 both lose that line.
        for (i in 0 until cartList.size) {
            val traveller = cartList[i]
            for (j in 0 until traveller.CURRENCIES!!.size) {
                val cartItem = traveller.CURRENCIES!![j]
                if (cartItem.currencyCartId == belbeRenCart.currencyCartId) {
                    logDebug("${cartItem.currencyCartId} ${belbeRenCart.currencyCartId} ${cartItem.currencyCartId == belbeRenCart.currencyCartId}")
                    traveller.CURRENCIES!!.removeAt(j)
                    break
                }
            }
        }

        // Only the first traveller left with no currencies is removed. The break avoids reading
        // past the end of the shortened list.
        for (i in 0 until cartList.size) {
            if (cartList[i].CURRENCIES.isNullOrEmpty()) {
                cartList.removeAt(i)
                break
            }
        }

        if (cartList.isEmpty()) {
            dismiss()
        }

        // The adapter is rebuilt rather than notified, so the list redraws from the edited
        // cartList even after dismiss was requested.
        setupRecyclerView()
        listener.onCartChanged(belbeRenCart)
    }

    private fun setupRecyclerView() {
        cartListAdapter = TravellerCartAdapter(cartList, this)
        binding.rvCartItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCartItems.itemAnimator = DefaultItemAnimator()
        binding.rvCartItems.adapter = cartListAdapter
    }
}
