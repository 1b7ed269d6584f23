/*
 * Background job that downloads posts and notifies about the newest one. Any result other than
 * Success asks WorkManager to retry; a success with no posts completes without a notification. The
 * notification opens MainActivity with the post id as an extra.
 */
package com.dorravan.nyasanews.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.repository.PostRepository
import app.resource.Resource
import com.dorravan.nyasanews.MainActivity
import com.dorravan.nyasanews.R
import com.dorravan.nyasanews.data.models.Post

class PostDownloadWorker(
    context: Context,
    params: WorkerParameters,
    private val postRepository: PostRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val result = postRepository.downloadPosts()
        // Error, ErrorResult and Loading all lead to a retry under WorkManager's backoff.
        if (result !is Resource.Success) return Result.retry()
        // Picks the post with the greatest date from the nested data.data list; null data or an
        // empty list skips the notification.
        result.data?.data?.maxByOrNull { it.date }?.let { notifyNewPost(it) }
        return Result.success()
    }

    private fun notifyNewPost(post: Post) {
        val intent = Intent(applicationContext, MainActivity::class.java).putExtra("POST_ID", post.id)
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // On Android 8 and later the notification shows only if a channel with this id exists.
        val notification = NotificationCompat.Builder(applicationContext, "Nyasanews_Posts")
            .setSmallIcon(R.drawable.appicon)
            .setContentTitle(post.title)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Long.toInt keeps the low 32 bits, so id 4294967297 becomes 1; a post with the same Int
        // id replaces the earlier notification.
        NotificationManagerCompat.from(applicationContext).notify(post.id.toInt(), notification)
    }
}
