package com.solvidor.price.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.solvidor.adapters.ListAdapter
import com.solvidor.price.R
import com.solvidor.price.databinding.FragmentHomeBinding
import com.solvidor.price.ui.search.KEY_CATEGORY

/**
 * The start screen: the category labels of ListAdapter, each opening the search in its groups.
 */
class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.lstStart.adapter = ListAdapter(requireContext())
        binding.lstStart.setOnItemClickListener { parent, _, position, _ ->
            findNavController().navigate(
                R.id.action_navigation_home_to_navigation_search,
                bundleOf(KEY_CATEGORY to parent.getItemAtPosition(position))
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
