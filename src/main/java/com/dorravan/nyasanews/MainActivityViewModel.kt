/*
 * Holds the main screen's state: repository streams for categories, publishers, followed
 * publishers and bookmarks, exposed as LiveData, plus plain fields for posts and paging. Lists are
 * turned into lookup maps: categories by name through setCategories, bookmarks by post id
 * automatically, and followed publishers by id whenever allPublishers is assigned. bookmarkPost
 * passes a new Bookmark for a post to the DAO on a coroutine and reports the returned string
 * through bookmarkResult.
 */
package com.dorravan.nyasanews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dorravan.nyasanews.data.models.Category
import com.dorravan.nyasanews.data.models.Post
import com.dorravan.nyasanews.data.models.Publisher
import app.data.model.Bookmark
import app.data.model.UserPublisherAndPublisher
import app.data.repository.BookmarkRepository
import app.data.repository.CategoryRepository
import app.data.repository.PublisherRepository
import app.data.repository.UserPublisherRepository
import app.resource.Resource
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class MainActivityViewModel(

    private val publisherRepository: PublisherRepository,
    private val categoryRepository: CategoryRepository,
    val bookmarkRepository: BookmarkRepository,
    private val userPublisherRepository: UserPublisherRepository
) : ViewModel() {

    @JvmField var posts: List<Post> = ArrayList()
    var initial = true
    @JvmField var pageIndex = 0

    /**
     * Fixed tab titles in display order; nothing here links them to entries in categoriesMap.
     */
    val viewPagerCategories = arrayListOf<String>(
        "Latest",
        "National",
        "Politics",
        "Business",
        "Opinion",
        "Entertainment",
        "Sports",
        "Religion",
        "Culture",
        "International",
        "Health"
    )

    /**
     * The liveData builder begins forwarding the repository source only once an observer is
     * active.
     */
    @JvmField val categories: LiveData<Resource<List<Category>>> = liveData {
        categoryRepository.categories.let {
            emitSource(it)
        }
    }

    /**
     * A later category with the same name overwrites an earlier one. A null list still publishes
     * an empty map, replacing any previous one. Because it uses setValue, this must run on the
     * main thread.
     */
    fun setCategories(categories: List<Category>?) {
        val map = HashMap<String, Category>()
        categories?.let {
            for (category in categories) {
                map[category.categoryName] = category
            }
        }
        categoriesMap.value = map
    }

    var categoriesMap: MutableLiveData<HashMap<String, Category>> = MutableLiveData()

    @JvmField val nativeAds: MutableLiveData<ArrayList<NativeAd>> = MutableLiveData()


    @JvmField val publishers: LiveData<Resource<List<Publisher>>> = liveData {
        publisherRepository.publishers.let {
            emitSource(it)
        }

    }


    @JvmField val userPublishers: LiveData<List<UserPublisherAndPublisher>> = liveData {
        emitSource(userPublisherRepository.getUserPublishersAndPublishers())
    }

    var publisherIds: List<Int> = ArrayList()

    var publisherIdsString: String? = null

    @JvmField var publisherMap: HashMap<Int, Publisher> = HashMap()

    val publisherNames: HashMap<Int, String> = HashMap()

    var allPublishers: List<UserPublisherAndPublisher> = ArrayList()
        set(allPubs) {
        field = allPubs
        val ids = ArrayList<Int>()
        var idString = ""
        publisherMap.clear()
        for (publisherAndPublisher in allPubs) {
            publisherMap[publisherAndPublisher.userPublisher.publisher_id] =
                publisherAndPublisher.publisher
            idString = "${idString}${publisherAndPublisher.userPublisher.publisher_id},"
            ids.add(publisherAndPublisher.userPublisher.publisher_id)
        }
        publisherIdsString = idString
        publisherIds = ids
    }


    val bookmarks: LiveData<List<Bookmark>> = liveData {
        bookmarkRepository.getAllBookmarks().let { emitSource(it) }
    }

    /**
     * Rebuilt on every bookmarks emission, so lookups by post id follow the current list.
     */
    val bookmarksMap: LiveData<HashMap<Long, Bookmark>> =
        Transformations.map(bookmarks) { bookmarks -> toBookmarkMap(bookmarks) }


    private fun toBookmarkMap(list: List<Bookmark>): HashMap<Long, Bookmark> {
        val map = HashMap<Long, Bookmark>()
        for (bookmark in list) {
            map[bookmark.post.id] = bookmark
        }
        return map
    }

    /**
     * A null list yields an empty map, and a duplicate post id keeps the last post.
     */
    fun toPostMap(list: List<Post>?): HashMap<Long, Post> {
        val map = HashMap<Long, Post>()
        list?.let {
            for (post in list) {
                map[post.id] = post
            }
        }
        return map
    }

    @JvmField var bookmarkResult: MutableLiveData<String> = MutableLiveData<String>()
    fun bookmarkPost(post: Post) {
        // postValue is needed because the result is delivered from the coroutine. The launch is
        // cancelled with the ViewModel's scope.
        viewModelScope.launch {
            val result = bookmarkRepository.bookmarkDao.bookmarkOrUnBookmark(Bookmark(0, post))
            bookmarkResult.postValue(result)
        }
    }

}
