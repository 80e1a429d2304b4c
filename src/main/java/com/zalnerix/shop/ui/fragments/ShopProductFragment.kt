package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.shop.ui2.price
import app.theme.bodyTextStyle
import app.theme.captionTextStyle
import app.theme.titleTextStyle
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import settings.SettingsRepository
import shop.ShopRepository

/**
 * The product's page in plain form: the product with the "idProduct" argument, as the server
 * gives it (name, price in the centre's currency and description).
 */
class ShopProductFragment : Fragment() {

    private val shopRepository: ShopRepository by inject()
    private val settingsRepository: SettingsRepository by inject()
    private val product = mutableStateOf<Product?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val currency = settingsRepository.getCurrency()
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenScaffold {
                    product.value?.let { p ->
                        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                            Text(p.name ?: "", style = titleTextStyle())
                            Text(price(p.price, currency), modifier = Modifier.padding(top = 8.dp), style = captionTextStyle())
                            Text(p.description ?: "", modifier = Modifier.padding(top = 16.dp), style = bodyTextStyle())
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val idProduct = requireArguments().getInt("idProduct")
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                product.value = shopRepository.getProduct(idProduct)
            } catch (e: Exception) {
                Analytics.logException(e, null)
            }
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
