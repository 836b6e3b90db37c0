/*
 * Shows a delete dialog that the user can't dismiss by tapping outside or pressing back. It runs a
 * timed progress count, then removes the item at position from adapter's data, notifies the
 * adapter and reports the price to the file-level orderActionListener. Callers assign price,
 * position and adapter before the dialog is created, and register through setOrderActionListener
 * to hear about deletions.
 */
package com.solvidor.price.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.solvidor.price.R
import com.solvidor.price.adapters.CartAdapter
import com.solvidor.price.entities.Price
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shared by every DeleteDialog; while it is null, deletions still happen but are not reported.
 */
var orderActionListener: DeleteDialog.OrderActionListener? = null

/**
 * Renamed on the JVM because the var above already compiles to a setOrderActionListener accessor
 * with this same signature.
 */
@JvmName("putOrderActionListener")
fun setOrderActionListener(listener: DeleteDialog.OrderActionListener) {
    orderActionListener = listener
}

class DeleteDialog : DialogFragment() {

    /**
     * price, position and adapter are read only when the countdown ends; lateinit fields throw if
     * still unset, and position must be a valid index into adapter.data.
     */
    lateinit var price: Price
    var position = 0
    lateinit var adapter  : CartAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.MaterialAlertDialog_rounded)
        val rootView: View? = activity?.layoutInflater?.inflate(R.layout.delete_dialog, null)
        isCancelable = false
        val prgBar = rootView?.findViewById<CircularProgressIndicator>(R.id.prgBar)
        val yesButton = rootView?.findViewById<Button>(R.id.btnYes)
        val tvProgress = rootView?.findViewById<TextView>(R.id.tvProgress)

        // The button only closes the dialog; it never deletes anything itself.
        yesButton?.setOnClickListener {
            dismiss()
        }

        // Counts down for about two seconds before the item is removed; dismissing earlier cancels it
        lifecycleScope.launch {
            for (p in 0..40){
                prgBar?.progress = p
                // Shows whole steps only: p from 0 to 9 displays 0, and p = 40 displays 4.
                tvProgress?.text = (p/10).toString()
                delay(50)
            }


            adapter.data.removeAt(position)
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, adapter.data.size)
            // Always reports a count of 1, whatever count price had.
            orderActionListener?.onItemDelete(price.copy(count = 1))
            dismiss()
        }



        builder.setView(rootView)
        return builder.create()
    }

    interface OrderActionListener {
        fun onItemDelete(price: Price)
    }
}
