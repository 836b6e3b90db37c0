/*
 * Shows cart rows in a RecyclerView and turns the plus, minus and delete taps on each row into
 * calls on an OrderActionListener, which decides what happens to the list. The plus and minus taps
 * change the count of the Price held in data in place before the listener gets a copy, so data and
 * the copy agree. Prices show unchanged when the KEY_CURRENCY preference is true and are
 * multiplied by course otherwise, and summa totals the list in base cost.
 */
package com.solvidor.price.adapters

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import by.solvidor.model.SharedModel

import com.solvidor.price.R
import com.solvidor.price.activityes.MainActivity
import com.solvidor.price.databinding.CartItemBinding
import com.solvidor.price.entities.Price
import com.solvidor.price.ui.settings.KEY_CURRENCY

class CartAdapter(private val orderActionListener: OrderActionListener,
                  private val context: Context): RecyclerView.Adapter<CartAdapter.CartHolder>(), View.OnClickListener {
    private lateinit var sharedModel: SharedModel
    var data: MutableList<Price> = arrayListOf()
    /**
     * Exchange factor fixed at construction: 1.0 while KEY_CURRENCY is true (the default), otherwise
     * MainActivity.curr_course. A missing pref also takes the curr_course branch.
     */
    val course: Double
    var pref: SharedPreferences? = null
    init {
        pref = MainActivity.pref
        course = if (pref?.getBoolean(KEY_CURRENCY, true) == true)
            1.0 else
            MainActivity.course
    }

    fun setSharedModel(model: SharedModel) {
        sharedModel = model
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Sums cost times count over data without applying course, so rows of cost 2.5 with count 2
     * and cost 1.0 with count 3 give 8.0; an empty cart gives 0.0.
     */
    val summa: Double get() {
        var sum = 0.0
        for (c in data) sum += c.cost * c.count
        return sum
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartHolder {
        val binding: CartItemBinding = CartItemBinding.inflate(LayoutInflater.from(
            parent.context), parent, false)
        return CartHolder(binding)
    }

    override fun onBindViewHolder(holder: CartHolder, position: Int) {
        holder.bindItem(position)
        val price = data[position]
        // Prefix ++ bumps the shared item's count and hands on the new value, so the stored
        // count rises by one per tap and stops at 15.
        holder.binding.btnPlus.setOnClickListener{
            data[position].count = price.count
            // The listener gets a copy holding the changed count
            orderActionListener.onCountChange(
                price.copy(count = if (price.count < 15) ++price.count else 15),
                position
            )
        }
        // Lowers the count in place but never below 1; at 1 the listener still gets a copy with
        // count 1.
        holder.binding.btnMinus.setOnClickListener{
            data[position].count = price.count
            orderActionListener.onCountChange(
                price.copy(count = if (price.count > 1) --price.count else 1),
                position
            )
        }
        // The copy sent for deletion always carries count 1, not the row's current count.
        holder.binding.btnDelete.setOnClickListener{
            orderActionListener.onDelete(
                price.copy(count = 1),
                position
            )
        }
    }
    inner class CartHolder(val binding: CartItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bindItem(position: Int) {
            // Binds nothing while the holder has no adapter position.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val price = data[position]
                itemView.tag = price
                binding.tvCartName.text = price.spec
                binding.tvCartSpec.text = price.name
                // The preference is read again on every bind, while course was fixed at
                // construction; with cost 2.0 and course 90.0 the price_in_rub branch formats
                // 180.0.
                if (pref?.getBoolean(KEY_CURRENCY, true) == true) {
                    binding.tvCartCost.text = context.getString(R.string.price_in_usd, price.cost)
                }
                else {
                    binding.tvCartCost.text = context.getString(
                        R.string.price_in_rub,
                        price.cost * course
                    )
                }
                binding.tvCartKolvo.text = price.count.toString()
            }
        }
    }
    override fun onClick(view: View) {
    }

}
