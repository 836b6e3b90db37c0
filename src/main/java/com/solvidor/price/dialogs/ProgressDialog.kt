/*
 * Wraps a transparent full-screen Dialog showing the progress_dialog layout with a title line, for
 * blocking the screen while work runs. The view is inflated once in the constructor, so start and
 * stop can be called repeatedly on one instance. start sets the title and shows the dialog without
 * cancel; stop dismisses it.
 */
package com.solvidor.price.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.solvidor.price.R

class ProgressDialog(context: Context) {

    private val cpTitle: TextView
    private val cpCardView: CardView
    private val dialog: CustomDialog

    init {
        // The context must be an Activity; any other context fails this cast with a
        // ClassCastException.
        val inflater = (context as Activity).layoutInflater
        val view = inflater.inflate(R.layout.progress_dialog, null)
        cpTitle = view.findViewById(R.id.cp_title)
        cpCardView = view.findViewById(R.id.card_delete)
        dialog = CustomDialog(context)
        dialog.setContentView(view)
    }

    class CustomDialog(context: Context) : Dialog(context, R.style.TransparentTheme) {
        init {
            window?.decorView?.rootView?.setBackgroundColor(Color.parseColor("#00000000"))
            // Consuming the system window insets means views below the decor get none to pad
            // against.
            window?.decorView?.setOnApplyWindowInsetsListener { _, insets ->
                insets.consumeSystemWindowInsets()
            }
        }
    }

    /**
     * The empty default clears any title left over from an earlier start.
     */
    fun start(title: String = "") {
        cpTitle.text = title
        dialog.setCancelable(false)
        dialog.show()
    }


    fun stop() {
        dialog.dismiss()
    }
}
