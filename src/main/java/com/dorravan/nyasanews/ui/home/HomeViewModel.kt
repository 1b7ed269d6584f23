/*
 * Holds home screen state: categories, publisher filter ids and key, posts and native ads. Only
 * categoryMap and ads are LiveData; changes to the plain fields notify no one.
 */
package com.dorravan.nyasanews.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorravan.nyasanews.data.models.Category
import com.dorravan.nyasanews.data.models.Post
import com.google.android.gms.ads.nativead.NativeAd

class HomeViewModel : ViewModel() {
    @JvmField val categoryMap = MutableLiveData<HashMap<String, Category>>()
    @JvmField var filterIds: List<Int> = ArrayList()
    @JvmField var filterKey: String? = null
    @JvmField var posts: List<Post>? = null
    @JvmField val ads = MutableLiveData<ArrayList<NativeAd>>()
}
