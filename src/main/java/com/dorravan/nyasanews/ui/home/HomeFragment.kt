/*
 * Hosts the home tabs: a pager with a Latest page followed by one page per category in ascending
 * category id order. The pager and tab titles are built once, from the first category map that
 * arrives. Each change to the user's publishers recomputes the filter ids and key on the shared
 * HomeViewModel, category posts go to HomePostsObserver, and native ads start loading when the
 * view is created. A submitted query navigates to search.
 */
package com.dorravan.nyasanews.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.data.model.Ad
import app.ui.postlist.AdLoadRetryListener
import app.ui.postlist.HomeFragmentBase
import app.ui.postlist.HomePageChangeListener
import app.ui.postlist.HomePagerAdapter
import app.ui.postlist.HomePostsObserver
import app.ui.postlist.HomeTabConfigurator
import app.ui.postlist.NativeAdLoadedListener
import com.dorravan.nyasanews.MainActivityViewModel
import com.dorravan.nyasanews.R
import com.dorravan.nyasanews.data.models.Category
import com.dorravan.nyasanews.ui.category.CategoryViewModel
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.jvm.internal.Ref

class HomeFragment : HomeFragmentBase() {
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    val viewModel: HomeViewModel by activityViewModels()
    val categoryViewModel: CategoryViewModel by activityViewModels()

    lateinit var viewPager: ViewPager2
    lateinit var categories: List<String>
    @JvmField var selectedCategory: Category? = null
    @JvmField var currentPage = 0
    @JvmField val nativeAds = ArrayList<NativeAd>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPager = view.findViewById(R.id.pagerPost)!!
        viewPager.registerOnPageChangeCallback(HomePageChangeListener(this))
        mainViewModel.userPublishers.observe(viewLifecycleOwner) { list ->
            viewModel.filterIds = list.map { it.userPublisher.publisher_id }
            // For publisher ids [3, 7] the key becomes "3,7,": every id is followed by a comma,
            // and an empty list gives an empty string.
            viewModel.filterKey = viewModel.filterIds.joinToString("") { "$it," }
        }
        mainViewModel.categoriesMap.observe(viewLifecycleOwner) { map ->
            if (viewPager.adapter != null) return@observe
            viewModel.categoryMap.value = map
            // Example: a map with id 2 Sports and id 1 News gives Latest, News, Sports, and 3 is
            // passed to HomePagerAdapter.
            categories = listOf("Latest") + map.values.sortedBy { it.categoryId }.map { it.categoryName }
            viewPager.adapter = HomePagerAdapter(requireActivity(), categories.size)
            TabLayoutMediator(view.findViewById(R.id.tabLayoutTitle)!!, viewPager, HomeTabConfigurator(this)).attach()
        }
        categoryViewModel.posts.observe(viewLifecycleOwner, HomePostsObserver(this))
        loadNativeAds()
    }

    private fun loadNativeAds() {
        // Wrapped in a Ref because the loaded listener is created before the Ad exists and reads
        // it once assigned.
        val ad = Ref.ObjectRef<Ad>()
        ad.element = Ad(AdLoader.Builder(requireContext(), NATIVE_AD_UNIT)
            .forNativeAd(NativeAdLoadedListener(this, ad))
            .withAdListener(AdLoadRetryListener(Ref.IntRef()))
            .build())
        // Called after element is assigned, so callbacks from this load find the Ad in the ref.
        ad.element.adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onQuerySubmit(query: String) {
        findNavController().navigate(R.id.searchFragment, bundleOf("query" to query))
    }

    companion object {
        const val NATIVE_AD_UNIT = "ca-app-pub-3940256099942544/2247696110"
    }
}
