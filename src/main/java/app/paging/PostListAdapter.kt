/*
 * Shows a paged list that mixes posts and native ad slots in a RecyclerView. getItemViewType maps
 * each item's subtype to a layout id, onCreateViewHolder uses that id to choose the holder class,
 * and onBindViewHolder casts the item back to the matching subtype. The bookmarkMap and nativeAds
 * fields are read on every bind, so callers set them before rows are bound, and assigning them
 * does not by itself refresh visible rows. The comparator lets the paging library match incoming
 * post pages against existing rows by post id.
 */
package app.paging

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.dorravan.nyasanews.R
import app.data.model.Bookmark
import app.data.model.ListItem as PostAdModel
import app.ui.common.PostClickListener
import app.ui.postlist.NativeAdViewHolder
import app.ui.postlist.PostViewHolder

class PostListAdapter constructor(
    val postClickListener: PostClickListener
) : PagingDataAdapter<PostAdModel, RecyclerView.ViewHolder>(PostComparator) {
    /**
     * Passed unchanged to every PostViewHolder.bind call, along with the row position.
     */
    @JvmField var bookmarkMap = HashMap<Long,Bookmark>()


    /**
     * While this holds fewer than three ads, each ad row falls back to the ad carried by its own
     * AdItem.
     */
    @JvmField var nativeAds: List<NativeAd> = mutableListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current= getItem(position)
        if(holder is PostViewHolder){

            // This cast holds because getItemViewType returns the post layout only for PostItem,
            // and onCreateViewHolder builds a PostViewHolder only for that layout.
            val item=current as PostAdModel.PostItem
            holder.bind(item.post,position,bookmarkMap)

        }else if(holder is NativeAdViewHolder){

            val item=current as PostAdModel.AdItem
            var ad: NativeAd?

            if(nativeAds.size >= 3){


                // Position 2 always gets the third cached ad. Every other ad row picks an ad from
                // its position modulo 45.
                if(position == 2){
                    ad = nativeAds[2]
                }else{

                    // cycle through the cached ads every 45 positions
                    ad = when(position % 45){

                        // For example, positions 15 and 60 get ad 0, 30 and 75 get ad 1, 45 and 90
                        // get ad 2, and any other position, such as 47, gets ad 1.
                        15 -> nativeAds[0]
                        30 -> nativeAds[1]
                        0 -> nativeAds[2]
                        else -> nativeAds[1]
                    }
                }

            }else{
                // With fewer than three cached ads, the item's own ad is used, and it may be null.
                ad = if(item.ad != null){
                    item.ad
                }else null
            }


            val adView = holder.templateView
            // GONE collapses the slot, so a row with no ad takes no space.
            if (ad == null) {
                adView.visibility = View.GONE
            } else {
                adView.visibility = View.VISIBLE
                adView.setNativeAd(ad)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        with(viewType){
            return when{
                this == R.layout.post_list_content_no_excerpt -> {
                    // The holder gets a fraction of the parent's height. For a 1000 px parent,
                    // that is 300 px in portrait and 700 px in landscape.
                    var multiplier = 0.3

                    if(parent.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
                        multiplier = 0.7
                    }


                    var view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.post_list_content_no_excerpt, parent, false)
                    PostViewHolder(view,postClickListener, (parent.height * multiplier).toInt())

                }
                // any other view type is an ad
                else -> {
                    var view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.post_list_ad, parent, false)
                    NativeAdViewHolder(view)
                }
            }
        }
    }

    /**
     * The layout resource id doubles as the view type, which onCreateViewHolder compares against.
     */
    override fun getItemViewType(position: Int): Int {
        val current= getItem(position)
        return when(current){
            is PostAdModel.PostItem -> R.layout.post_list_content_no_excerpt
            is PostAdModel.AdItem -> R.layout.post_list_ad
            else -> {
                throw IllegalStateException("Unknown view")
            }
        }
    }

    companion object {


        private val PostComparator = object : DiffUtil.ItemCallback<PostAdModel>() {
            // Two ad items are never reported as the same item. Only PostItems with equal post ids
            // match.
            override fun areItemsTheSame(oldItem: PostAdModel, newItem: PostAdModel): Boolean =
                (oldItem is PostAdModel.PostItem && newItem is PostAdModel.PostItem && oldItem.post.id == newItem.post.id)

            override fun areContentsTheSame(oldItem: PostAdModel, newItem: PostAdModel): Boolean =
                ((oldItem is PostAdModel.PostItem && newItem is PostAdModel.PostItem && oldItem.post.id == newItem.post.id)
                        ||(oldItem is PostAdModel.AdItem && newItem is PostAdModel.AdItem))
        }
    }
}
