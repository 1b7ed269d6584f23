/*
 * Paged adapter that shows bookmarked posts with a title, an excerpt, a date, a feature image, the
 * publisher logo, and bookmark and share buttons. PostViewHolder handles the clicks and reports
 * them to the PostClickListener. bookmarkMap is replaced from outside, and its keys decide which
 * bookmark icon each row shows.
 */
package app.ui.bookmarks;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dorravan.nyasanews.R;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.data.model.Bookmark;
import app.ui.common.PostClickListener;
import app.util.DateFormatter;

import java.util.HashMap;

/**
 * Manages list of bookmarked posts
 * @param diffCallback compares two item instances
 * @param postOnClickListener enables reflection of user interaction to fragment
 */
public final class BookmarkAdapter extends PagingDataAdapter<Bookmark, RecyclerView.ViewHolder> {

    public final PostClickListener clickListener;
    /**
     * Keyed by post id; while the map is empty, every row shows the outlined bookmark icon.
     */
    public HashMap<Long, Bookmark> bookmarkMap = new HashMap<>();

    public BookmarkAdapter(DiffUtil.ItemCallback diffCallback, PostClickListener postOnClickListener) {
        super(diffCallback);
        clickListener = postOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.post_list_content, parent, false);
        // Each row is 70% of the list's current height, for example 700 px in a list 1000 px tall.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (parent.getHeight() * 0.7)));
        // The feature image gets 70% of the list height in landscape and 30% in any other
        // orientation; a 1000 px portrait list gives 300 px.
        double multiplier = parent.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE ? 0.3 : 0.7;
        return new PostViewHolder(view, clickListener, bookmarkMap, (int) (parent.getHeight() * multiplier));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PostViewHolder postViewHolder = (PostViewHolder) holder;
        Bookmark bookmark = getItem(position);

        // Paging returns null for placeholder positions, and such a row is left as it was.
        if (bookmark != null) {
            int icon = bookmarkMap.containsKey(bookmark.post.getId()) ?
                    R.drawable.ic_baseline_bookmark_added_red_24 : R.drawable.ic_baseline_bookmark_border_24;

            // Excerpt and title can contain HTML, so they are parsed into styled text in legacy
            // mode.
            postViewHolder.excerptView.setText(HtmlCompat.fromHtml(bookmark.post.getExcerpt(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            postViewHolder.titleView.setText(HtmlCompat.fromHtml(bookmark.post.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            postViewHolder.dateView.setText(DateFormatter.format(bookmark.post.getDate()));

            // The logo path is appended to the fixed media host, as in the publisher list.
            String publisherImagePath = "https://media.example/" + bookmark.post.getPublisher().getLogo();
            // The feature image is center-cropped to fill its view, then given 5-pixel rounded
            // corners.
            Glide.with(postViewHolder.featureImageView).load(bookmark.post.getFeaturedMedia()).transform(new CenterCrop(), new RoundedCorners(5)).into(postViewHolder.featureImageView);
            Glide.with(postViewHolder.publisherLogoView).load(publisherImagePath).transform(new CircleCrop(), new RoundedCorners(5)).into(postViewHolder.publisherLogoView);
            Glide.with(postViewHolder.bookmarkButton).load("").placeholder(icon).into(postViewHolder.bookmarkButton);
            Glide.with(postViewHolder.shareButton).load("").placeholder(R.drawable.ic_baseline_share_24).into(postViewHolder.shareButton);

            // Position and post id are stored for PostViewHolder.onClick, which passes them to the
            // click listener.
            postViewHolder.adapterPosition = position;
            postViewHolder.postId = bookmark.post.getId();
        }
    }
}
