/*
 * Wraps callback-style DAO methods as Kotlin suspend functions by handing the current continuation
 * to the DAO method of the same name. Implementations such as PublisherDaoImpl return the result
 * of CoroutinesRoom.execute, which either completes at once or suspends and later resumes that
 * continuation. The insert and clear calls yield Unit, and findTransactionByModel yields a
 * nullable DbTransaction.
 */
package app.data.dao

import com.dorravan.nyasanews.data.models.Category
import com.dorravan.nyasanews.data.models.DbTransaction
import com.dorravan.nyasanews.data.models.PopularPost
import com.dorravan.nyasanews.data.models.Publisher
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun CategoryDao.insertCategories(categories: List<Category>): Unit =
    suspendCoroutineUninterceptedOrReturn { insertCategories(categories, it) }

suspend fun PopularPostDao.insertPopularPosts(posts: List<PopularPost>): Unit =
    suspendCoroutineUninterceptedOrReturn { insertPopularPosts(posts, it) }

suspend fun PopularPostDao.clearPopularPosts(): Unit =
    suspendCoroutineUninterceptedOrReturn { clearPopularPosts(it) }

suspend fun PublisherDao.insertPublishers(publishers: List<Publisher>): Unit =
    suspendCoroutineUninterceptedOrReturn { insertPublishers(publishers, it) }

suspend fun TransactionDao.insertTransaction(transaction: DbTransaction): Unit =
    suspendCoroutineUninterceptedOrReturn { insertTransaction(transaction, it) }

suspend fun TransactionDao.findTransactionByModel(model: String): DbTransaction? =
    suspendCoroutineUninterceptedOrReturn { findTransactionByModel(model, it) }
