/*
 * Displays one item from its fragment arguments: the image is loaded from the link, name and spec
 * fill text views, the cart button passes the position to the shared showActionListener, and the
 * close icon pops the back stack.
 */
package com.solvidor.price.ui.show

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.solvidor.price.R
import com.solvidor.price.databinding.FragmentShowBinding

const val PRICE_SPEC = "PRICE_SPEC"
const val PRICE_NAME = "PRICE_NAME"
const val PRICE_LINK = "PRICE_LINK"
const val PRICE_POSITION = "PRICE_POSITION"

/**
 * This one top-level listener is shared by every instance and must be set before the cart button
 * is tapped.
 */
var showActionListener: ShowFragment.ShowActionListener? = null

/**
 * Shows a single price item with its image, name and spec.
 */
class ShowFragment : Fragment() {

    private var _binding: FragmentShowBinding? = null

    /**
     * This throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShowBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val spec = arguments?.getString(PRICE_SPEC)
        val name = arguments?.getString(PRICE_NAME)
        val link = arguments?.getString(PRICE_LINK)
        // getInt gives 0 for a missing key and null only when there are no arguments.
        val position = arguments?.getInt(PRICE_POSITION)

        // A missing link argument throws here.
        loadImageWithUri(link!!)
        binding.txtShowName.text = name
        binding.txtShowSpec.text = spec
        binding.btnToCart.setOnClickListener {
            showActionListener!!.buyFromShow(position)
        }

        binding.imageClose.setOnClickListener {
            findNavController().popBackStack()
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this drops the view references once the views are destroyed.
        _binding = null
    }

    fun loadImageWithUri(imageUri : String){
        Glide.with(requireContext()).load(Uri.parse(imageUri)) 
                .error(R.drawable.emoticon_sad_outline)
                .placeholder(R.drawable.time).override(800,800)
                .into(binding.imgShow)
    }

    interface ShowActionListener {
        fun buyFromShow(position: Int?)
    }
}
