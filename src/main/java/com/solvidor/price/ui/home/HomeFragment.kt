/*
 * Inflates the home binding, gives its list a ListAdapter, and turns a click on a label into
 * navigation to the search screen with that label under KEY_CATEGORY. When MainActivity.priceItems
 * is empty, it collects the downloadPrice flow once the fragment is started. A fresh or recent
 * file leads to makePriceList, while an error or no connection leads to the error screen.
 */
package com.solvidor.price.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.solvidor.adapters.ListAdapter
import com.solvidor.price.R
import com.solvidor.price.activityes.MainActivity
import com.solvidor.price.databinding.FragmentHomeBinding
import com.solvidor.price.services.DownloadResult
import com.solvidor.price.services.downloadPrice
import com.solvidor.price.services.makePriceList
import com.solvidor.price.ui.search.KEY_CATEGORY

/**
 * The start screen: the category labels of ListAdapter, each opening the search in its groups.
 * With no catalogue it loads the price sheet, or opens the error screen when it can't.
 */
class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.lstStart.adapter = ListAdapter(requireContext())
        // The clicked adapter item goes into the bundle as it is. SearchFragment reads it with
        // getString, so a non-String item, or a label missing from ListAdapter.sList, makes the
        // search cover the whole catalogue.
        binding.lstStart.setOnItemClickListener { parent, _, position, _ ->
            findNavController().navigate(
                R.id.action_navigation_home_to_navigation_search,
                bundleOf(KEY_CATEGORY to parent.getItemAtPosition(position))
            )
        }
        // The check runs on every view creation, and only an empty priceItems starts a download.
        // launchWhenStarted holds the collection back until the fragment is at least STARTED.
        if (MainActivity.priceItems.isEmpty()) lifecycleScope.launchWhenStarted { loadPrice() }
        return binding.root
    }

    private suspend fun loadPrice() {
        downloadPrice(requireContext()).collect { result ->
            when (result) {
                is DownloadResult.Progress -> {
                }
                // Progress is ignored. Both a fresh download and a recent file go through
                // makePriceList, whose result is kept in MainActivity.curr_course.
                DownloadResult.Success, DownloadResult.HaveRecentFile ->
                    MainActivity.curr_course = makePriceList(requireContext())
                is DownloadResult.Error, DownloadResult.NoInternet ->
                    findNavController().navigate(R.id.action_navigation_home_to_navigation_error)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
