/*
 * onCreateView builds the binding and takes the activity's SharedModel. It resolves the category
 * label to its group names, attaches a PriceAdapter, and points showActionListener at this
 * fragment so the item card's buy button ends in onPriceBuy. It searches once with an empty
 * phrase, then again on each text change. Each search runs in lifecycleScope, queries every group
 * and flattens the results, and show puts them into the adapter and sets the info text.
 */
package com.solvidor.price.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.solvidor.adapters.ListAdapter
import by.solvidor.model.SharedModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvidor.price.R
import com.solvidor.price.adapters.PriceActionListener
import com.solvidor.price.adapters.PriceAdapter
import com.solvidor.price.databinding.FragmentSearchBinding
import com.solvidor.price.entities.Price
import com.solvidor.price.services.searchByCategory
import com.solvidor.price.services.searchInPrice
import com.solvidor.price.services.showBadge
import com.solvidor.price.ui.show.PRICE_LINK
import com.solvidor.price.ui.show.PRICE_NAME
import com.solvidor.price.ui.show.PRICE_POSITION
import com.solvidor.price.ui.show.PRICE_SPEC
import com.solvidor.price.ui.show.ShowFragment
import com.solvidor.price.ui.show.showActionListener
import kotlinx.coroutines.launch

/**
 * Argument key of the search screen: the category label chosen on the home screen.
 */
const val KEY_CATEGORY: String = "category"

/**
 * Lists the items of the chosen category label's groups, or the whole catalogue, and searches
 * them by name, spec or article.
 */
class SearchFragment : Fragment(), PriceActionListener {

    private var _binding: FragmentSearchBinding? = null
    /**
     * Non-null only while the view exists; show reads _binding instead, so that it can stop once
     * the view is gone.
     */
    private val binding get() = _binding!!

    private lateinit var sharedModel: SharedModel
    private lateinit var adapter: PriceAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        // Scoped to the activity, so this screen, the cart screens and the tests'
        // ViewModelProvider(main) share one SharedModel and one cart.
        sharedModel = ViewModelProvider(requireActivity()).get(SharedModel::class.java)
        // An empty group name makes the search functions cover the whole catalogue.
        val groups = ListAdapter.sList[arguments?.getString(KEY_CATEGORY)] ?: listOf("")

        adapter = PriceAdapter(this, requireContext())
        adapter.setSharedModel(sharedModel)
        binding.rcView.layoutManager = LinearLayoutManager(requireContext())
        binding.rcView.adapter = adapter
        // This is a top-level variable, so the most recently created SearchFragment receives buys
        // from the card. position is the PRICE_POSITION passed by onPriceShow and indexes
        // adapter.data; a null position throws.
        showActionListener = object : ShowFragment.ShowActionListener {
            override fun buyFromShow(position: Int?) {
                onPriceBuy(adapter.data[position!!], position)
            }
        }

        search(groups, "")
        // The phrase is trimmed first, so " ip " counts as two characters and gets the too-short
        // message.
        binding.tvInput.doAfterTextChanged { text -> search(groups, text.toString().trim()) }
        return binding.root
    }

    /** Lists the groups' items, or with a phrase the items that it finds in them. */
    private fun search(groups: List<String>, phrase: String) = lifecycleScope.launch {
        // Worked cases: "" lists every item of the groups, "ip" (2 characters) shows nothing with
        // phrase_too_short, and "REDMI" (5) runs searchInPrice in each group.
        when {
            phrase.isEmpty() -> show(groups.flatMap { searchByCategory(it) })
            phrase.length < 3 -> show(listOf(), R.string.phrase_too_short)
            else -> show(groups.flatMap { searchInPrice(phrase, it) })
        }
    }

    private fun show(items: List<Price>, message: Int = R.string.try_changing_the_search_phrase) {
        // lifecycleScope follows the fragment, not its view, so a search can finish after
        // onDestroyView. It then returns here without touching the adapter.
        val view = _binding ?: return
        adapter.data = items
        adapter.notifyDataSetChanged()
        // Nothing found shows the given message, while any result clears it; the default message
        // covers a search that found nothing.
        view.tvInfo.text = if (items.isEmpty()) getString(message) else ""
    }

    override fun onPriceShow(price: Price, position: Int) {
        findNavController().navigate(
            R.id.showFragment, bundleOf(
                PRICE_SPEC to price.spec, PRICE_NAME to price.name,
                PRICE_LINK to price.link, PRICE_POSITION to position
            )
        )
    }

    override fun onPriceBuy(price: Price, position: Int) {
        sharedModel.addToCart(price)
        val navView = requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
        // The badge shows the cart list's size as text, not a sum of quantities. value!! relies on
        // addToCart having set the list.
        showBadge(requireContext(), navView, sharedModel.priceItem.value!!.size.toString())
        // Redraws only the bought row; CatalogueTest expects its buy button to be disabled
        // afterwards while other rows stay enabled.
        adapter.notifyItemChanged(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
