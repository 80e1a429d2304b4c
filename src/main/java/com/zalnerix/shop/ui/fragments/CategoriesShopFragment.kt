/*
 * Shows a paged product list for one shop category and queries it again when the category, the
 * sort order or a refresh changes. onViewCreated reads the category data that the activity put
 * into the graph arguments, builds CategoriesAdapter and starts loadShopProducts. That method
 * replaces any running paging job with a new Pager, whose ProductsPagingSource takes the current
 * sort order and category ids. categorySelected is the shared state: the sort dialog, the category
 * callbacks and refresh all change it before they reload. A collector on the adapter's load state
 * hides the progress bar, and onStop logs the time spent on the screen to Firebase Analytics.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import categories.CategoriesAdapter
import categories.CategorySelection
import categories.ShopCategoriesListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import databinding.FragmentCategoriesShopBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.CategoriesClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import service.ProductsPagingSource
import sorting.AlphabeticalSortFragment
import sorting.SortOrder
import util.resolveUrl
import viewmodel.CategoriesShopViewModel
import java.util.concurrent.atomic.AtomicBoolean

class CategoriesShopFragment : Fragment(), ShopCategoriesListener, AlphabeticalSortFragment.Listener {
    private val viewModel: CategoriesShopViewModel by viewModel()
    private lateinit var navController: NavController
    private lateinit var binding: FragmentCategoriesShopBinding
    /**
     * This is the same instance that is passed into CategoriesAdapter. It is lateinit and assigned
     * in onViewCreated, so any callback that runs before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categorySelected: CategorySelection
    /**
     * It stays null when the CATEGORIES_DATA argument is absent, and every later productsAdapter?.
     * call then does nothing.
     */
    @JvmField
    var productsAdapter: CategoriesAdapter? = null

    private val firstLoad = AtomicBoolean(true)

    private var savedLayoutState: Parcelable? = null
    /**
     * It is captured when the fragment object is constructed, not when its view first appears.
     */
    private val startTime = System.currentTimeMillis()
    private var categoriesData: ShopCategoriesDto? = null
    /**
     * This holds the single coroutine that feeds paging data to the adapter. It is cancelled
     * before each new load, so two pagers never submit data at once.
     */
    private var shopProductsJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCategoriesShopBinding.inflate(layoutInflater)
        binding.setPrimaryColor(viewModel.centerSettings.colors.primaryColor())
        return binding.root
    }

    override fun onQueryChanged(query: String) {
        Handler(Looper.getMainLooper()).post {
        }
    }

    override fun onStop() {
        viewModel.storeData.removeObserver(storeObserver)
        // The value uses whole-second integer division: for example, 65,400 ms elapsed is logged
        // as 65.
        val time = (System.currentTimeMillis() - startTime) / 1000
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("TimeView_Marketplace_Screen", bundleOf(Pair("timeInSeconds", time)))
        super.onStop()
    }

    override fun onRefresh() {
        binding.progressBar.visibility = View.VISIBLE
        savedLayoutState = binding.recyclerView.layoutManager?.onSaveInstanceState()
        // It passes null when no category is selected.
        viewModel.selectCategory(categorySelected.category?.id)
        loadShopProducts()
    }

    override fun onRetry() {
        binding.progressBar.visibility = View.VISIBLE
        savedLayoutState = binding.recyclerView.layoutManager?.onSaveInstanceState()
        viewModel.selectCategory(categorySelected.category?.id)
        loadShopProducts()
    }

    private val storeObserver = Observer<Any?> {
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // The search mode starts with a null second value, while onCategorySelected later replaces
        // it with an empty string.
        categorySelected = CategorySelection(
            category = arguments?.getParcelable("CATEGORY_SELECTED"),
            searchPair = Pair(ModeShopAdapterTypeEnum.GETPRODUCTS, null),
        )
        categoriesData = arguments?.getParcelable("CATEGORIES_DATA")
        binding.progressBar.visibility = View.VISIBLE
        // The adapter is only built when the category data argument is present; without it the
        // recycler view has no adapter.
        productsAdapter = categoriesData?.let {
            CategoriesAdapter(
                this,
                childFragmentManager,
                categorySelected,
                it,
                viewModel.centerSettings.currency(),
                viewModel.centerSettings.colors.primaryColor(),
                viewModel.centerSettings.colors.secondaryColor()
            )
        }

        productsAdapter?.setClickListener(CategoriesClickListener(this))
        binding.sortButton.setOnClickListener {
            AlphabeticalSortFragment().apply {
                listener = this@CategoriesShopFragment
                // The dialog falls back to PRICE_ASCENDING, the same default that loadShopProducts
                // uses, so the preselected option matches the order actually loaded.
                selectedSort = categorySelected.sortOrder ?: SortOrder.PRICE_ASCENDING
            }.show(childFragmentManager, "SORT")
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = productsAdapter


        viewModel.storeData.observe(viewLifecycleOwner, storeObserver)

        viewModel.selectCategory(categorySelected.category?.id)


        // The collector runs in the view's lifecycle scope, so it stops when the view is
        // destroyed. It is launched before the first load so that the first refresh state is seen.
        viewLifecycleOwner.lifecycleScope.launch {
            observeCategories()
        }
        loadShopProducts()
    }

    // Hides the progress indicator once the products list has finished loading.
    private suspend fun observeCategories() {
        // When the adapter is null, the safe calls return at once; otherwise collect suspends for
        // as long as the scope lives.
        productsAdapter?.loadStateFlow?.collect { loadStates ->
            if (loadStates.refresh !is LoadState.Loading) {
                binding.progressBar.visibility = View.GONE
            }
        }
    }


    /** The order chosen in the sort dialog: the products are asked again in it. */
    override fun onSortSelected(sortOrder: SortOrder) {
        categorySelected.sortOrder = sortOrder
        onRefresh()
    }

    override fun onCategorySelected(category: ShopCategoryItemDto) {
        binding.progressBar.visibility = View.VISIBLE
        firstLoad.set(true)
        categorySelected.category = category
        // Sort, filters and extra are cleared, so a newly chosen category loads in the default
        // PRICE_ASCENDING order with no filters.
        categorySelected.sortOrder = null
        categorySelected.filters = null
        categorySelected.extra=null
        categorySelected.searchPair=Pair(ModeShopAdapterTypeEnum.GETPRODUCTS, "")
        viewModel.selectCategory(category.id)
        loadShopProducts()
    }


    private fun loadShopProducts() {
        // Cancelling here also ends the cachedIn scope of the previous pager, so stale pages from
        // an old query are no longer submitted.
        shopProductsJob?.cancel()
        shopProductsJob = lifecycleScope.launch {
            // Sort and category are read once when the job starts; a later change only takes
            // effect through another call to this method.
            val sort = categorySelected.sortOrder ?: SortOrder.PRICE_ASCENDING
            // Filter keys take precedence over the selected category. For example, filters with
            // keys 3 and 7 give [3, 7]; no filters and category 5 give [5]; neither gives null.
            val category = categorySelected.filters?.map { it.key }
                ?: categorySelected.category?.let { mutableListOf(it.id) }
            val shopService = viewModel.shopService
            val context = shopService.context
            val url = resolveUrl(context, R.string.url_base_tg_center) + context.getString(
                R.string.endpoint_search_products
            )
            // Each invalidation calls the factory again, which creates a fresh source with the
            // same captured url, sort and category, and loads 24 items per page.
            val flow = Pager(
                config = PagingConfig(pageSize = 24),
                pagingSourceFactory = {
                    ProductsPagingSource(
                        url = url, shopService = shopService,
                        sort = sort,
                        category = category
                    )
                }
            ).flow
                .cachedIn(this)
            flow.collect {
                productsAdapter?.submitData(it)
            }
        }
    }



    override fun onProductSelected(product: Product) {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Btn_Product_Marketplace", null)
        // When the current destination lacks this action, getAction returns null and the tap only
        // logs the event.
        navController.currentDestination?.getAction(R.id.action_nav_to_shop_product_detail)?.let {
            val idProduct = product.id
            navController.navigate(
                R.id.action_nav_to_shop_product_detail, Bundle().apply {
                    putInt("idProduct", idProduct)
                }
            )
        }


    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
