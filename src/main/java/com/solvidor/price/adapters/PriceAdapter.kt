/*
 * Shows the price list in a RecyclerView and forwards taps to an optional PriceActionListener: a
 * tap on a row goes to onPriceShow, a tap on its buy button to onPriceBuy. Each bound row keeps
 * its Price as the view tag, which is how onClick finds the item. SharedModel decides whether the
 * buy button is enabled, so setSharedModel must be called before the first bind or the lateinit
 * access throws.
 */
package com.solvidor.price.adapters

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import by.solvidor.model.SharedModel

import com.solvidor.price.R
import com.solvidor.price.activityes.MainActivity
import com.solvidor.price.databinding.PriceItemBinding
import com.solvidor.price.entities.Price
import com.solvidor.price.ui.settings.KEY_CURRENCY

class PriceAdapter(private val priceActionListener: PriceActionListener?,
                   private val context: Context):
    RecyclerView.Adapter<PriceAdapter.PriceHolder>(), View.OnClickListener {
    private lateinit var sharedModel: SharedModel
    var data = listOf<Price>()
    var pref: SharedPreferences? = MainActivity.pref
    /**
     * Read once when the adapter is made; later changes to MainActivity.course reach no existing
     * adapter.
     */
    val course: Double = MainActivity.course

    fun setSharedModel(model: SharedModel) {
        sharedModel = model
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceHolder {
        val binding = PriceItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        // One listener, the adapter itself, serves every row root.
        binding.priceItemRoot.setOnClickListener(this)
        return PriceHolder(binding)
    }

    override fun onBindViewHolder(holder: PriceHolder, position: Int) {
        val price = data[position]
        // This tag is what onClick casts back to Price.
        holder.itemView.tag = price
        holder.binding.btnBuy.tag = price
        holder.binding.nameTextView.text = price.spec
        holder.binding.tvArticul.text = price.article
        holder.binding.specTextView.text = price.name
        if (pref?.getBoolean(KEY_CURRENCY, true) == true) {
            holder.binding.tvCena.text = context.getString(R.string.price_in_usd, price.cost)
        }
        else {
            holder.binding.tvCena.text = context.getString(
                R.string.price_in_rub,
                price.cost * course
            )
        }
        holder.binding.imgCamera.isVisible = price.link.isNotEmpty()
        // A count of 0 marks the item out of stock; any other count shows no text.
        holder.binding.txtCount.text = if (price.count == 0) context.getString(R.string.not_in_stock) else ""
        holder.binding.btnBuy.isEnabled = !sharedModel.inCartList(price)
        holder.binding.btnBuy.setOnClickListener{
            priceActionListener?.onPriceBuy(price, position)
        }
    }

    class PriceHolder(val binding: PriceItemBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * The index comes from indexOf, so it is the first row equal to the tagged Price, or -1 if
     * data no longer holds it.
     */
    override fun onClick(view: View) {
        val price = view.tag as Price
        if(view.id != R.id.btnBuy){
            priceActionListener?.onPriceShow(price, data.indexOf(price))
        }
    }

}
