/*
 * Lets the user enter mail credentials and choose a currency, and keeps both in the private
 * "SETTINGS" preferences. When the view is created, init fills the fields from preferences. A
 * change on the radio group writes the currency at once. The save button checks the input, then
 * sends a test mail on the IO dispatcher and stores the email and password only if that mail
 * succeeds. The eye button switches the password field between hidden and plain text.
 */
package com.solvidor.price.ui.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.solvidor.mailer.Mailer
import com.solvidor.price.R
import com.solvidor.price.activityes.MainActivity
import com.solvidor.price.databinding.FragmentSettingsBinding
import com.solvidor.price.dialogs.ProgressDialog
import com.solvidor.price.ui.order.SOLVIDOR_EMAIL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Preference keys; the value under KEY_CURRENCY is a Boolean where true means the dollar button is
 * selected.
 */
const val KEY_EMAIL = "email"
const val KEY_PASS = "pass"
const val KEY_CURRENCY = "curr"

class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private var pref: SharedPreferences? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)

        // Stays null when the fragment has no activity; every read and write uses safe calls, so
        // in that case it quietly does nothing.
        pref = activity?.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)

        // Lazy, so the dialog is only built when a well-formed email first reaches the check, and
        // then reused for later clicks.
        val progressDialog by lazy { ProgressDialog(requireContext()) }

        // Runs before the listener below is attached, so checking a button programmatically here
        // does not write the currency back.
        init()

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            saveCurrency(checkedId == binding.btnDoll.id)
        }

        binding.btnSave.setOnClickListener {
            val email = binding.txtEmail.text.toString()
            val pass = binding.txtPass.text.toString()
            // The emptiness check comes first, so an empty email gets the fill-fields message
            // rather than the format message.
            if (email.isNotEmpty() && pass.isNotEmpty()) {
                if (!isValidEmail(email))
                    Toast.makeText(requireContext(), getString(R.string.invalid_email_format), Toast.LENGTH_SHORT).show()
                else {
                    progressDialog.start(getString(R.string.check_email_pass))
                    // The network check runs off the main thread; toasts and preference writes
                    // switch back to Main.
                    lifecycleScope.launch(Dispatchers.IO) {
                        if (checkEmail(email, pass)) withContext(Dispatchers.Main) {
                            saveUser(email, pass)
                            Toast.makeText(requireContext(), getString(R.string.email_checked), Toast.LENGTH_SHORT).show()
                        }
                        else withContext(Dispatchers.Main) {
                            Toast.makeText(requireContext(), getString(R.string.login_incorrect), Toast.LENGTH_SHORT).show()
                        }
                        progressDialog.stop()
                    }
                }
            } else
                Toast.makeText(requireContext(), getString(R.string.fill_fields), Toast.LENGTH_SHORT).show()
        }

        binding.btnEye.setOnClickListener {
            // Only this exact flag combination counts as hidden; any other input type is treated
            // as visible and gets hidden on the next click.
            if (binding.txtPass.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                binding.txtPass.inputType = InputType.TYPE_CLASS_TEXT
                binding.btnEye.setImageResource(R.drawable.eye_off)
            } else {
                binding.txtPass.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.btnEye.setImageResource(R.drawable.eye)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun init() {
        binding.txtEmail.setText(pref?.getString(KEY_EMAIL, ""))
        binding.txtPass.setText(pref?.getString(KEY_PASS, ""))

        // The default is true, so with nothing stored the dollar button is selected.
        if (pref?.getBoolean(KEY_CURRENCY, true) == true)
            binding.btnDoll.isChecked = true
        else
            binding.btnRub.isChecked = true

        binding.lblDollCourse.text = getString(R.string.current_course, MainActivity.curr_course)
    }

    private fun saveCurrency(curr: Boolean) {
        pref?.edit()?.run {
            putBoolean(KEY_CURRENCY, curr)
            apply()
        }
    }

    private fun saveUser(email: String, pass: String) {
        // apply commits to memory at once and writes to disk in the background.
        pref?.edit()?.run {
            putString(KEY_PASS, pass)
            putString(KEY_EMAIL, email)
            apply()
        }
    }

    // Sends a test mail with the given credentials; the mailer returns this text on success
    private fun checkEmail(email: String, pass: String): Boolean {
        with(Mailer()) {
            return sendEmail(email, pass, SOLVIDOR_EMAIL, "Проверка", "") == "Заказ отправлен"
        }
    }

    private fun isValidEmail(email: String): Boolean {
        val emailRegex = Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}")
        return email.matches(emailRegex)
    }
}
