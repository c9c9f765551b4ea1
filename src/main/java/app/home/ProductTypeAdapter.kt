/*
 * Shows each product type name as a title-cased button in a RecyclerView and highlights the button
 * at selectedPosition with the theme colour, while the rest are grey. onCreateViewHolder stores
 * the parent's context, and onBindViewHolder then uses it to style each row. Every bind also
 * attaches a throttled click listener built from this adapter and the row position.
 */
package app.home

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.AppUtils.setThrottledClickListener
import app.device.AmountFormatter
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.GetProductTypeResponse
import org.fenvaren.forex.databinding.HomepageProducttypeSingleitemBinding
import java.util.Locale
import java.util.Objects

class ProductTypeAdapter(
    var productList: ArrayList<GetProductTypeResponse>, val mListener: OnItemClickListener,var helper:AmountFormatter?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is assigned in onCreateViewHolder, which RecyclerView always calls before binding a
     * holder, so onBindViewHolder can read it safely.
     */
    lateinit var contextHere: Context

    /** Tabs that only show names: the buy forex screen lists its product types this way. */
    constructor(names: List<String>, context: Context, listener: OnItemClickListener) :
        this(ArrayList(names.map { GetProductTypeResponse(PRODUCT_TYPE_NAME = it) }), listener, AmountFormatter())

    inner class ProductViewHolder(var viewBinding: HomepageProducttypeSingleitemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }

    /**
     * This starts at 0, so the first item is highlighted. Changing it only shows once the affected
     * rows are bound again.
     */
    var selectedPosition =0
    interface OnItemClickListener {
        public fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        contextHere = parent.context
        val binding =
            HomepageProducttypeSingleitemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )

        val exampleHolder = ProductViewHolder(binding)
        return exampleHolder
    }


    override fun getItemCount(): Int {
        return productList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val exampleHolder = holder as ProductViewHolder
        val productPosition: GetProductTypeResponse = productList[position]
        val productName: String = productPosition.PRODUCT_TYPE_NAME.toString()
        // This throws NullPointerException when helper is null, so a null formatter fails at bind
        // time.
        Objects.requireNonNull(helper)
        // Title-case every word; each word is prefixed with a space
        val strArray: Array<String> = productName.split(" ").toTypedArray()
        var titleCase = ""
        for (s in strArray) {
            // An empty name or two adjacent spaces produce an empty word, which is skipped.
            if (s.isEmpty()) continue
            // Empty words are skipped, so substring(0, 1) always has a character. Capitals after
            // the first letter are lowered, so "USD" becomes "Usd".
            val cap: String = s.substring(0, 1).uppercase(Locale.getDefault()) + s.substring(1).lowercase(Locale.getDefault())
            // For example, "forex CARD" becomes " Forex Card", with a leading space.
            titleCase = titleCase + " " + cap
        }
        Log.e("HERE E  ____", titleCase)
        exampleHolder.viewBinding.btnCurrency.setText(titleCase)

        // Rows are recycled, so both branches set the background and the text colour. Otherwise a
        // reused row could keep the highlight.
        if(selectedPosition == position)
        {
            exampleHolder.viewBinding.btnCurrency.background = ContextCompat.getDrawable(contextHere, R.drawable.button_back_rect_themecolor)
            exampleHolder.viewBinding.btnCurrency.setTextColor(contextHere.resources.getColor(R.color.white))
        }
        else
        {
            exampleHolder.viewBinding.btnCurrency.background =  ContextCompat.getDrawable(contextHere, R.drawable.button_back_rect_greycolor)
            exampleHolder.viewBinding.btnCurrency.setTextColor(contextHere.resources.getColor(R.color.button_grey))
        }

        // The listener is replaced on every bind, so it always carries the row's current position.
        setThrottledClickListener(exampleHolder.viewBinding.btnCurrency, ListItemClick(this, position))
    }

}
