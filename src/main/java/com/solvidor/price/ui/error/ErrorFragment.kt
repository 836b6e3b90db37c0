/*
 * Shows an error screen whose reload button retries the remote date lookup and, once the result
 * differs from ERROR, navigates to the home destination through the activity's navigation
 * controller.
 */
package com.solvidor.price.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController

import com.solvidor.price.R
import com.solvidor.price.databinding.FragmentErrorBinding
import com.solvidor.price.services.ERROR
import com.solvidor.price.services.getDateFromUrl

import kotlinx.coroutines.launch

class ErrorFragment : Fragment() {
    private var _binding: FragmentErrorBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable after onCreateView has inflated
     * the layout.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentErrorBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val navController = requireActivity().findNavController(R.id.nav_host_fragment_activity_main)

        binding.btnReload.setOnClickListener {
            // The lookup runs in a coroutine tied to the fragment's lifecycle; on ERROR nothing
            // happens, and the user stays on this screen to retry.
            lifecycleScope.launch {
               val date=getDateFromUrl("https://test.pricelist.example/data/pricelist.xls")
                if (date!=ERROR){
                    navController.navigate(R.id.navigation_home)
                }
            }
        }

        return root
    }


}
