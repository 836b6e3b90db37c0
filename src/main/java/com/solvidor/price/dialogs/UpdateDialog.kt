/*
 * Offers an app update in a cancelable dialog. The no button closes it, and the yes button sends a
 * view intent for the APK address to whichever app handles it.
 */
package com.solvidor.price.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvidor.price.R

class UpdateDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.MaterialAlertDialog_rounded)
        val rootView: View? = activity?.layoutInflater?.inflate(R.layout.update_dialog, null)
        isCancelable = true

        val btnUpdateYes = rootView?.findViewById<Button>(R.id.updateYes)
        val btnUpdateNo = rootView?.findViewById<Button>(R.id.updateNo)

        btnUpdateNo?.setOnClickListener { dismiss() }
        // The dialog stays open after yes; if the fragment is detached, context is null and
        // nothing starts, and if no app handles the intent, startActivity throws
        // ActivityNotFoundException.
        btnUpdateYes?.setOnClickListener {
              val uri = Uri.parse("https://test.updates.example/data/Price.apk")
              val intent = Intent(Intent.ACTION_VIEW, uri)
              context?.startActivity(intent)
        }

        builder.setView(rootView)
        return builder.create()
    }

}
