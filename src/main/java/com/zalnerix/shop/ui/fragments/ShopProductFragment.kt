package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.CallbackDispatcher
import app.ui.callbacks.ScreenCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import shopbinding.ShopProductBinding
import shopproduct.ShopProductViewModel

/**
 * The product's page: the product with the "idProduct" argument, as the server gives it (name,
 * price in the centre's currency and description), the member's recommended products under it,
 * and the button to buy it on the centre's web shop; ScreenCallback kind 28 fills it.
 */
class ShopProductFragment : Fragment() {

    lateinit var binding: ShopProductBinding

    val viewModel: ShopProductViewModel by viewModel()

    val navController: NavController
        get() = findNavController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShopProductBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvProduct.layoutManager = LinearLayoutManager(requireContext())
        viewModel.product.observe(viewLifecycleOwner, ScreenCallback(28, this))
        viewModel.buyUrl.observe(viewLifecycleOwner, CallbackDispatcher(6, this))
        showProduct(requireArguments().getInt("idProduct"))
    }

    /** The page of the product [idProduct]. */
    fun showProduct(idProduct: Int) {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.load(idProduct)
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
