/*
 * Holds the views of one post row and routes taps on it to a PostClickListener. The adapter sets
 * adapterPosition and postId on each bind and onClick reads them, so a tap reports the post last
 * bound to this holder. The feature image height is set once, when the holder is built.
 */
package app.ui.bookmarks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.nyasanews.R;

import app.data.model.Bookmark;
import app.ui.common.PostClickListener;

import java.util.HashMap;

/**
 *
 * @param itemView the view containing UI elements to be used to represent each post
 * @param postOnClickListener enables reflection of user interaction to fragment
 * @param bookmarks list of items bookmarked
 * @param featureHeight representation of feature image height as portion of the full height
 */
public final class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final PostClickListener clickListener;
    public final TextView titleView;
    public final TextView excerptView;
    public final ImageView featureImageView;
    public final ImageView publisherLogoView;
    public final ImageView bookmarkButton;
    public final ImageView shareButton;
    public final TextView dateView;
    public final HashMap<Long, Bookmark> bookmarks;
    public int adapterPosition;
    public long postId;

    public PostViewHolder(View itemView, PostClickListener postOnClickListener,
                          HashMap<Long, Bookmark> bookmarks, int featureHeight) {
        super(itemView);
        this.clickListener = postOnClickListener;
        this.bookmarks = bookmarks;

        titleView = itemView.findViewById(R.id.text_post_title);
        excerptView = itemView.findViewById(R.id.text_excerpt);
        featureImageView = itemView.findViewById(R.id.img_feature_image);
        publisherLogoView = itemView.findViewById(R.id.imagePublisherLogo);
        bookmarkButton = itemView.findViewById(R.id.imagePostBookmark);
        shareButton = itemView.findViewById(R.id.imagePostShare);
        dateView = itemView.findViewById(R.id.textPostTime);

        itemView.setOnClickListener(this);
        bookmarkButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // Writes the height from the adapter into the image's existing layout params, for example
        // 300 px for a portrait list 1000 px tall.
        ViewGroup.LayoutParams params = featureImageView.getLayoutParams();
        params.height = featureHeight;
    }

    @Override
    public void onClick(View view) {
        // A null view yields a null id and falls through to opening the post.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        // The bookmark button calls bookmarkPost and the share button calls sharePost; the item
        // view or any other view opens the post pager at adapterPosition.
        if (id == null || id != R.id.imagePostBookmark) {
            if (id == null || id != R.id.imagePostShare) {
                clickListener.openPostViewPager(adapterPosition,postId);
            }
            else {
                clickListener.sharePost(postId);
            }
        }
        else {
            clickListener.bookmarkPost(postId);
        }
    }
}
