/*
 * Fills the single-post screen each time the observed post changes, and ignores null values. It
 * stores the post in the fragment and starts a view-model coroutine that loads related posts into
 * postSingleViewModel.posts. It then sets the images, caption, title, date, publisher name and web
 * view content from that post. Related posts are fetched for the main view model's publisher list,
 * or for the post's own publisher when that list is null.
 */
package app.ui.postsingle

import android.util.Base64
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.util.DateFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dorravan.nyasanews.R
import com.dorravan.nyasanews.data.models.Post
import com.dorravan.nyasanews.ui.postsingle.PostSingleFragment
import kotlinx.coroutines.launch

class PostObserver<T>(val postSingleFragment: PostSingleFragment): Observer<T> {
    override fun onChanged(t: T?) {
        // The value is cast to Post?, so a value of any other type throws ClassCastException.
        val changedPost = t as Post?
        if(changedPost != null){
            with(postSingleFragment) {
                progressBar.visibility = View.VISIBLE
                post = changedPost
                val publishers = mainViewModel.publisherIdsString ?: changedPost.publisherId.toString()
                val postId = changedPost.id
                val publisherId = changedPost.publisherId
                postSingleViewModel.viewModelScope.launch {
                    val relatedPosts = postSingleViewModel.postRepository.getRelatedPosts(
                        postId,
                        publisherId,
                        publishers
                    )
                    postSingleViewModel.posts.value = relatedPosts
                }
                btnVisitSource.setOnClickListener(OpenInBrowserClickListener(this))
                val publisherLogoUrl = "https://media.example/" + post?.publisher?.logo
                val notAvailable = "n/a"
                // When featuredMedia is the "n/a" marker, the publisher logo URL is loaded in
                // place of a featured image.
                if(post?.featuredMedia.equals(notAvailable)){
                    Glide.with(featuredImage).load(publisherLogoUrl).transform(CenterCrop(), RoundedCorners(5)).into(featuredImage)
                }else {
                    Glide.with(featuredImage).load(post?.featuredMedia).placeholder(R.drawable.appicon).transform(CenterCrop(), RoundedCorners(5)).into(featuredImage)
                }
                Glide.with(publisherLogo).load(publisherLogoUrl).transform(CircleCrop(), RoundedCorners(5)).into(publisherLogo)
                post?.let {
                    imageCaption.text = HtmlCompat.fromHtml(it.featureCaption ?: notAvailable, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                textPostTitle.text = HtmlCompat.fromHtml(post?.title?:"", HtmlCompat.FROM_HTML_MODE_LEGACY)
                this.timeAgo.text = DateFormatter.format(post?.date!!)
                publisherName.text = post?.publisher?.name?:"N/a"
                moreNewsLabel.text = getString(R.string.latest_news_from)
                postWebView.webViewClient = PostSingleWebViewClient(this)
                // The post content is wrapped in a full HTML page whose viewport and styles make
                // images and figures fit the screen width.
                val codeSnippet = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>figure{display: block; float:none; width:100%!important; height: auto; max-width: 100%;margin:0; padding:0;} img{display: block; width: 100%!important; height: auto; max-width: 100%;}p,div{text-align: left; color:#000000;font-family: sans-serif; font-size:16px; line-height: 1.4;}figcaption{ background:#F5F5F5; font-size:12px; color:#0000008a; padding:10px; } </style></head><body>" + post?.content + "</body>" + "</html>"
                // Passing the page as base64 lets loadData take content with characters such as
                // '#' or '%' without URL-escaping them.
                val webViewCodeString = Base64.encodeToString(codeSnippet.toByteArray(), Base64.NO_PADDING)
                postWebView.loadData(webViewCodeString, "text/html", "base64")
            }
        }
    }
}
