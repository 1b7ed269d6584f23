/*
 * Adapts callback-style API methods to Kotlin suspend functions. Each extension passes the calling
 * coroutine's continuation straight to the interface method of the same name. The result then
 * arrives either as that method's direct return value or later through the continuation. Three
 * post calls yield a bare PostsResponse, while the others yield a Retrofit Response wrapper whose
 * status and body the caller must check.
 */
package app.api

import com.dorravan.nyasanews.data.models.CategoriesResponse
import com.dorravan.nyasanews.data.models.PopularPostResponse
import com.dorravan.nyasanews.data.models.PostVisit
import com.dorravan.nyasanews.data.models.PostsResponse
import com.dorravan.nyasanews.data.models.PublishersResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/**
 * The block's value is returned as it is: either the result itself or the suspension marker, after
 * which the coroutine waits for the interface method to resume the continuation; no dispatcher is
 * applied, so resumption runs on whichever thread completes it.
 */
suspend fun CategoryApi.getCategories(perPage: Int): Response<CategoriesResponse> =
    suspendCoroutineUninterceptedOrReturn { getCategories(perPage, it) }

suspend fun PopularPostApi.getPopularPosts(page: Int, perPage: Int): Response<PopularPostResponse> =
    suspendCoroutineUninterceptedOrReturn { getPopularPosts(page, perPage, it) }

suspend fun PostApi.getPosts(page: Int, perPage: Int, publishers: String?, categories: String?): PostsResponse =
    suspendCoroutineUninterceptedOrReturn { getPosts(page, perPage, publishers, categories, it) }

suspend fun PostApi.getPostsPage(page: Int, perPage: Int, publishers: String?, categories: String?): Response<PostsResponse> =
    suspendCoroutineUninterceptedOrReturn { getPostsPage(page, perPage, publishers, categories, it) }

suspend fun PostApi.getPostsByTags(page: Int, perPage: Int, publishers: String?, tags: String?, exclude: String?): Response<PostsResponse> =
    suspendCoroutineUninterceptedOrReturn { getPostsByTags(page, perPage, publishers, tags, exclude, it) }

suspend fun PostApi.searchPosts(page: Int, perPage: Int, publishers: String?, search: String?): PostsResponse =
    suspendCoroutineUninterceptedOrReturn { searchPosts(page, perPage, publishers, search, it) }

suspend fun PostApi.getPostsAfter(page: Int, perPage: Int, publishers: String?, after: String?): Response<PostsResponse> =
    suspendCoroutineUninterceptedOrReturn { getPostsAfter(page, perPage, publishers, after, it) }

suspend fun PostApi.getPostsByPublisher(page: Int, perPage: Int, publishers: String?): PostsResponse =
    suspendCoroutineUninterceptedOrReturn { getPostsByPublisher(page, perPage, publishers, it) }

suspend fun PostVisitApi.recordVisit(visitRequest: PostVisit): Response<PostVisit> =
    suspendCoroutineUninterceptedOrReturn { recordVisit(visitRequest, it) }

suspend fun PublisherApi.getPublishers(): Response<PublishersResponse> =
    suspendCoroutineUninterceptedOrReturn { getPublishers(it) }
