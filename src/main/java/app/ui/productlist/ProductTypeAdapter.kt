/*
 * Shows product types as a single-selection row of buttons in a RecyclerView. Each item is
 * inflated from a layout and wrapped in a view binding built by hand. Binding formats the type
 * name, styles the button as selected or not, and installs a throttled click handler. A click
 * moves the single selectedPosition, asks the list to rebind the old and new items so their styles
 * swap, and reports the position to the listener. The context captured when holders are created is
 * reused for drawables and colours during binding.
 */
package app.ui.productlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings.findChildViewById
import app.coroutines.AppUtils.setThrottledClickListener
import app.databinding.ItemSetAlertProductBinding
import java.util.Locale
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.GetProductTypeResponse

class ProductTypeAdapter(
    private var productList: ArrayList<GetProductTypeResponse>,
    val mListener: ProductTypeAdapter.OnItemClickListener
) : RecyclerView.Adapter<ProductTypeAdapter.ViewHolder>() {


    /**
     * Starts at 0, so the first item shows as selected before any click; an empty list has nothing
     * to highlight.
     */
    var selectedPosition: Int = 0
    /**
     * Set in onCreateViewHolder, which runs before any holder is bound, so it is initialised by
     * the time onBindViewHolder reads it.
     */
    private  lateinit var contextHere: Context
    inner class ViewHolder(
        val viewBinding: ItemSetAlertProductBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {}

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
         contextHere = parent.context
        val inflater = LayoutInflater.from(contextHere)
        val itemview = inflater.inflate(R.layout.set_alert_product_singleitem, parent, false)

        // Fails at once with the resource name when the inflated layout has no btn_Currency view,
        // instead of failing later on a null view.
        val button = findChildViewById<AppCompatButton>(itemview, R.id.btn_Currency)
            ?: throw NullPointerException("Missing required view with ID: ".plus(itemview.resources.getResourceName(R.id.btn_Currency)))

        return ViewHolder(
            ItemSetAlertProductBinding(itemview as LinearLayout, button))
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val beat: GetProductTypeResponse = productList[position]
        var nameofProduct =   productList[position].PRODUCT_TYPE_NAME.toString().split(" ")

        // Capitalise each word; the last word goes on a new line
        var name = ""
        // Example: "HOME DELIVERY CARD" builds " Home", then " Home Delivery", then " Home
        // Delivery \nCard". A single word "CASH" builds " \nCash".
        nameofProduct.forEachIndexed { index,value-> name = if(nameofProduct.size != (index+1)) StringBuilder().append(name).append(' ').append(value.substring(0, 1).uppercase(Locale.getDefault()) + value.substring(1).lowercase(Locale.getDefault())).toString() else "$name \n".plus(value.substring(0, 1).uppercase(Locale.getDefault()) + value.substring(1).lowercase(Locale.getDefault()))  }
        // Trimming drops the leading space, and for one-word names it also drops the newline, so
        // "CASH" shows as "Cash".
        var tempname =  name.trim()
        holder.viewBinding.btnCurrency.text = tempname.toString()
        // Both branches set the background and the text colour, because a recycled holder may
        // still carry the other style from a previous position.
        if (selectedPosition == position)
        {
            holder.viewBinding.btnCurrency.background = ContextCompat.getDrawable(contextHere,R.drawable.button_back_rect_themecolor)
            holder.viewBinding.btnCurrency.setTextColor(contextHere.resources.getColor(R.color.white))
        }else{
            holder.viewBinding.btnCurrency.background = ContextCompat.getDrawable(contextHere,R.drawable.button_back_rect_tranparent)
            holder.viewBinding.btnCurrency.setTextColor(contextHere.resources.getColor(R.color.button_grey))
        }

        setThrottledClickListener(holder.viewBinding.btnCurrency) {
            // Notifying the old position before updating lets that item rebind with the unselected
            // style; the second notify restyles the newly chosen item.
            notifyItemChanged(selectedPosition)
            selectedPosition = position
            notifyItemChanged(selectedPosition)
            // The listener is called after the restyle, with the position captured when this item
            // was last bound.
            mListener.onItemClick(position)

        }
    }

    override fun getItemCount(): Int {
        return productList.size
    }
}
