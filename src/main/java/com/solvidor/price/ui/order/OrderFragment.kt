/*
 * Shows the cart held in the activity-scoped SharedModel, lets the user change item counts or
 * delete items, and emails the order. onCreateView wires a CartAdapter whose callbacks either open
 * a DeleteDialog or recompute the total; the dialog reports back through onItemDelete, which
 * updates the shared model and the bottom navigation badge. setOrderSumma renders the total on the
 * send button. Sending builds a subject and body, calls Mailer on the IO dispatcher, then clears
 * the cart on the main thread.
 */
package com.solvidor.price.ui.order

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import by.solvidor.mailer.Mailer
import by.solvidor.model.SharedModel

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvidor.price.R
import com.solvidor.price.activityes.MainActivity
import com.solvidor.price.adapters.CartAdapter
import com.solvidor.price.adapters.OrderActionListener
import com.solvidor.price.databinding.FragmentOrderBinding
import com.solvidor.price.dialogs.DeleteDialog
import com.solvidor.price.dialogs.setOrderActionListener
import com.solvidor.price.entities.Price
import com.solvidor.price.services.removeBadge
import com.solvidor.price.services.showBadge
import com.solvidor.price.ui.settings.KEY_CURRENCY
import com.solvidor.price.ui.settings.KEY_EMAIL
import com.solvidor.price.ui.settings.KEY_PASS

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val SOLVIDOR_EMAIL = "orders@shop.example"

class OrderFragment : Fragment(), DeleteDialog.OrderActionListener {

    private var _binding: FragmentOrderBinding? = null
    private val binding get() = _binding!!

    /**
     * Fetched from requireActivity, so other fragments of the same activity see the same cart; it
     * is assigned before the adapter receives it.
     */
    private lateinit var sharedModel: SharedModel
    private lateinit var adapter: CartAdapter
    /**
     * Collects callbacks through addListener; the shown code only adds to it.
     */
    private var listeners = mutableListOf<(List<Price>) -> Unit>()

    /**
     * Read once when the fragment is built and possibly null, so every read uses a safe call.
     */
    private var pref: SharedPreferences? = MainActivity.pref


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderBinding.inflate(inflater, container, false)
        val root: View = binding.root

        sharedModel = ViewModelProvider(requireActivity()).get(SharedModel::class.java)
        val navView = requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)

        val recyclerView = binding.rcOrder
        val linearLayoutManager = LinearLayoutManager(root.context)
        adapter = CartAdapter(object : OrderActionListener {
            override fun onDelete(price: Price, pos: Int) {
                // The dialog gets the adapter and row position so it can act on that row, then
                // calls onItemDelete back here.
                DeleteDialog().apply {
                    setOrderActionListener(this@OrderFragment)
                    this.adapter = this@OrderFragment.adapter
                    position = pos
                    this.price = price
                    show(this@OrderFragment.requireActivity().supportFragmentManager, null)
                }
            }

            // Refreshes only the changed row, then the button total.
            override fun onCountChange(price: Price, position: Int) {
                adapter.notifyItemChanged(position)
                setOrderSumma()
            }
        }, requireContext())
        // Must run after the adapter exists, because the listener writes adapter.data; it fills
        // the list immediately from the shared model.
        addListener(listener)
        adapter.setSharedModel(sharedModel)
        recyclerView.adapter = adapter
        binding.rcOrder.layoutManager = linearLayoutManager
        setOrderSumma()

        binding.btnSendOrder.setOnClickListener {
            // The toast shows, and sending stops, only when both stored values compare equal to an
            // empty string.
            if (pref?.getString(KEY_EMAIL, "") == ""
                && pref?.getString(KEY_PASS, "") == ""
            ) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.check_email_settings),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // A total of exactly 0.0 is treated as an empty order.
            if (adapter.summa == 0.0){
                Toast.makeText(
                    requireContext(),
                    getString(R.string.empty_order), Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }


            // Disabled until the coroutine finishes, which blocks repeated sends of the same
            // order.
            binding.btnSendOrder.isEnabled = false
            val email = pref?.getString(KEY_EMAIL, "").toString()
            val pass = pref?.getString(KEY_PASS, "").toString()
            // With the default locale, a total of 12.34 gives the subject "Order : 12.3".
            val subj = "Order : ${String.format("%.1f", adapter.summa)}"
            var body = ""

            // One table row per cart item: article and count
            sharedModel.priceItem.value?.forEach {
                // Article A1 with count 2 adds the line "|A1| |2| ||".
                body +=
                    "|" + it.article + "| " +
                            "|" + it.count.toString() + "| " +
                            "|" + "" + "|" + "\n"
            }
            body += "\n\n\n" + getString(R.string.from_android_app)

            // viewLifecycleOwner's scope ends the coroutine when the view is destroyed; the mail
            // call runs off the main thread.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val message = Mailer().sendEmail(email,pass, "orders@pricelist.example", subj, body)

                // UI work returns to the main thread; the cart is cleared whatever message Mailer
                // returns.
                withContext(Dispatchers.Main) {
                    sharedModel.clearAll()
                    removeBadge(navView)
                    adapter.notifyDataSetChanged()
                    setOrderSumma()
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    binding.btnSendOrder.isEnabled = true
                }
            }
        }

        return root
    }

    /**
     * Registers the callback and invokes it at once with the current cart, or an empty list when
     * the model holds none.
     */
    private fun addListener(listener: (List<Price>) -> Unit) {
        listeners.add(listener)
        listener.invoke(sharedModel.priceItem.value ?: mutableListOf())
    }

    /**
     * Reads adapter only when invoked, so this property can be initialised before onCreateView
     * assigns the adapter.
     */
    private val listener = { list: List<Price> ->
        adapter.data = list as MutableList<Price>
    }

    /**
     * With KEY_CURRENCY true or unset, the total shows in the usd unit; otherwise, for example, a
     * total of 10 at course 3.2 shows "32.0 " followed by the rub string. It touches binding, so
     * it must be called only while the view exists.
     */
    fun setOrderSumma() {
        binding.btnSendOrder.text = "Отправить заказ?\n" +
                String.format(
                    "%.1f ", if (pref?.getBoolean(KEY_CURRENCY, true) == true) adapter.summa
                    else adapter.summa * MainActivity.course
                ) +
                if (pref?.getBoolean(KEY_CURRENCY, true) == true) getString(R.string.usd)
                else getString(R.string.rub)

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view is not held.
        _binding = null
    }


    override fun onItemDelete(price: Price) {
        val navView = requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
        // When the list still has items, the price is removed and the badge shows the list size
        // read after that removal; otherwise the badge is removed and the whole cart is cleared.
        if (adapter.data.isNotEmpty()) {
            sharedModel.removeFromCart(price)
            showBadge(requireContext(), navView, adapter.data.size.toString())
        } else {
            removeBadge(navView)
            sharedModel.clearAll()
        }
        setOrderSumma()

    }


}
