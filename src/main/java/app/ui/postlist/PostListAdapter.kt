/*
 * Shows a RecyclerView list that mixes posts with native ads. Callers set posts, ads and
 * bookmarkMap, then call rebuildItems, which fills items and notifies the adapter. Every position
 * the adapter reads comes from items. getItemViewType marks each entry 0 for an ad or postViewType
 * for a post, and onCreateViewHolder and onBindViewHolder branch on that same value to inflate and
 * fill the matching holder.
 */
package app.ui.postlist

import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Bookmark
import app.ui.common.PostClickListener
import com.google.android.gms.ads.nativead.NativeAd
import com.dorravan.nyasanews.R
import com.dorravan.nyasanews.data.models.Post
import kotlin.random.Random

class PostListAdapter(val postClickListener: PostClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val adInterval = 12
    val postViewType = 1 // View type for post items
    /**
     * Holds Post and NativeAd entries side by side, and only rebuildItems changes it.
     */
    var items = ArrayList<Any>()
    @JvmField var ads: List<NativeAd> = ArrayList()
    @JvmField var posts: List<Post> = ArrayList()
    @JvmField var bookmarkMap: HashMap<Long, Bookmark> = HashMap()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val adHolder = holder as NativeAdViewHolder
            val nativeAd = items[position] as NativeAd
            adHolder.templateView.setNativeAd(nativeAd)
        } else {
            // The post's index in posts, not the adapter position, goes to bind, so ads placed
            // earlier do not shift it.
            val post = items[position] as Post
            (holder as PostViewHolder).bind(post, posts.lastIndexOf(post), bookmarkMap)
        }
    }

    /**
     * Appends a random ad. ads must not be empty, since Random.nextInt(0) throws, which is why
     * rebuildItems checks first.
     */
    fun insertAd() {
        val randomIndex = Random.nextInt(ads.size)
        items.add(ads[randomIndex])
    }

    // Rebuilds the displayed items from the posts, interleaved with ads
    fun rebuildItems() {
        items.clear()
        if (posts.isEmpty()) return
        var offset = 0
        posts.forEachIndexed{ index, post ->
            if (ads.isNotEmpty()) {
                // Add one ad after the first item
                if (index == 1){
                    offset++ // Account for the ad we just added
                    insertAd()
                }
                // With adInterval 12, the first check is at index 13 and each ad pushes the next
                // one 13 further, so for 30 posts the ads land before posts 1, 13 and 26.
                if (index == (adInterval + offset)) {
                    offset++ // Account for the ad we just added
                    insertAd()
                    offset += adInterval
                }
            }
            items.add(post)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is NativeAd) 0 else postViewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val adView = LayoutInflater.from(parent.context)
                .inflate(R.layout.post_list_ad, parent, false)
            return NativeAdViewHolder(adView)
        }
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.post_list_content_no_excerpt, parent, false)
        val resources: Resources = parent.resources
        val orientation = resources.configuration.orientation
        // The holder gets the parent height times this ratio, so a 1000 px tall portrait parent
        // gives 300.
        val imageWidthRatio  = when(orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> 0.7
            else -> 0.3
        }
        return PostViewHolder(view, postClickListener, (parent.height * imageWidthRatio).toInt())
    }
}
