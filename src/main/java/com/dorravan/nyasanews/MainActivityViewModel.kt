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
import app.data.repository.CategoryRepository2
import app.data.repository.PublisherRepository2
import app.data.repository.UserPublisherRepository
import app.data.resource.Resource
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class MainActivityViewModel(

    private val publisherRepository: PublisherRepository2,
    private val categoryRepository: CategoryRepository2,
    val bookmarkRepository: BookmarkRepository,
    private val userPublisherRepository: UserPublisherRepository
) : ViewModel() {

    var posts: List<Post> = ArrayList()
    var initial = true
    var pageIndex = 0

    val categoryNames = arrayListOf<String>(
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

    val categories: LiveData<Resource<List<Category>>> = liveData {
        categoryRepository.categories.let {
            emitSource(it)
        }
    }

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

    val resultList: MutableLiveData<ArrayList<e.d.b.a.a.z.b>> = MutableLiveData()


    val publishers: LiveData<Resource<List<Publisher>>> = liveData {
        publisherRepository.publishers.let {
            emitSource(it)
        }

    }


    val userPublishers: LiveData<List<UserPublisherAndPublisher>> = liveData {
        emitSource(userPublisherRepository.getAllUserPublisherAsFlow())
    }

    private var publisherIds: List<Int> = ArrayList()

    lateinit var publisherIdsString: String

    var publisherMap: HashMap<Int, Publisher> = HashMap()

    fun setAllPublishers(allPubs: List<UserPublisherAndPublisher>) {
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

    val bookmarksMap: LiveData<HashMap<Long, Bookmark>> =
        Transformations.map(bookmarks) { bookmarks -> toBookmarkMap(bookmarks) }


    private fun toBookmarkMap(list: List<Bookmark>): HashMap<Long, Bookmark> {
        val map = HashMap<Long, Bookmark>()
        for (bookmark in list) {
            map[bookmark.post.id] = bookmark
        }
        return map
    }

    fun toPostMap(list: List<Post>?): HashMap<Long, Post> {
        val map = HashMap<Long, Post>()
        list?.let {
            for (post in list) {
                map[post.id] = post
            }
        }
        return map
    }

    var bookmarkResult: MutableLiveData<String> = MutableLiveData<String>()
    fun bookmarkPost(post: Post) {
        viewModelScope.launch {
            val result = bookmarkRepository.insert(Bookmark(post = post))
            bookmarkResult.postValue(result)
        }
    }

}
