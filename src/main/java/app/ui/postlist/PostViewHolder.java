/*
 * RecyclerView holder for one post row. The constructor finds the row's views, sets the feature
 * image height, and registers the holder as click listener for the row, the bookmark icon and the
 * share icon. bind fills the views from a Post and records the row's position and post id. onClick
 * uses those recorded values, so a click before the first bind reports position 0 and id 0.
 */
package app.ui.postlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.nyasanews.R;
import com.dorravan.nyasanews.data.models.Post;

import app.data.model.Bookmark;
import app.ui.common.PostClickListener;
import app.util.DateFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public int adapterPosition;
    public final TextView dateView;
    public final TextView excerptView;
    public final ImageView imageView;
    public final PostClickListener listener;
    public long postId;
    public final ImageView publisherLogoView;
    public final ImageView shareView;
    public final ImageView bookmarkView;
    public final TextView titleView;

    /**
     * height is applied to the feature image on every row built by this holder.
     */
    public PostViewHolder(View view, PostClickListener postClickListener, int height) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(postClickListener, "postOnClickListener");
        this.listener = postClickListener;
        View findViewById = view.findViewById(R.id.text_post_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.text_post_title)");
        this.titleView = (TextView) findViewById;
        // The excerpt view is optional: it is not null-checked here, and bind skips it when the
        // layout has no text_excerpt.
        this.excerptView = (TextView) view.findViewById(R.id.text_excerpt);
        View findViewById2 = view.findViewById(R.id.img_feature_image);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.img_feature_image)");
        this.imageView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.imagePublisherLogo);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.imagePublisherLogo)");
        this.publisherLogoView = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.imagePostBookmark);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.imagePostBookmark)");
        this.bookmarkView = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.imagePostShare);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.imagePostShare)");
        this.shareView = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.textPostTime);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.textPostTime)");
        this.dateView = (TextView) findViewById6;
        view.setOnClickListener(this);
        this.bookmarkView.setOnClickListener(this);
        this.shareView.setOnClickListener(this);
        // Sets the image height in pixels before first layout, so every row's feature image uses
        // the caller's value.
        this.imageView.getLayoutParams().height = height;
    }

    public final void bind(Post post, int position, HashMap<Long, Bookmark> bookmarks) {
        Intrinsics.checkNotNullParameter(post, "post");
        Intrinsics.checkNotNullParameter(bookmarks, "bookmarks");
        // A post counts as bookmarked when its id is a key in bookmarks. Those get the filled red
        // icon; all others get the outline icon.
        int bookmarkIcon = bookmarks.containsKey(Long.valueOf(post.getId()))
                ? R.drawable.ic_baseline_bookmark_added_red_24
                : R.drawable.ic_baseline_bookmark_border_24;
        TextView textView = this.excerptView;
        if (textView != null) {
            // Excerpt and title arrive as HTML; legacy mode turns tags and entities into styled
            // text.
            textView.setText(HtmlCompat.fromHtml(post.getExcerpt(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        this.titleView.setText(HtmlCompat.fromHtml(post.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        this.dateView.setText(DateFormatter.INSTANCE.format(post.getDate()));
        // The logo URL is a fixed base plus the publisher's logo path. A post with no publisher
        // throws a NullPointerException here.
        String logoUrl = "https://media.example/" + post.getPublisher().getLogo();
        // Posts without featured media show the publisher logo instead.
        if (Intrinsics.areEqual(post.getFeaturedMedia(), "n/a")) {
            // Only the exact string "n/a" selects the logo. A null or empty featured-media value
            // takes the other branch and is loaded as a URL.
            Glide.with(this.imageView).load(logoUrl).transform(new CenterCrop(), new RoundedCorners(5)).into(this.imageView);
        } else {
            Glide.with(this.imageView).load(post.getFeaturedMedia()).placeholder(R.drawable.appicon).transform(new CenterCrop(), new RoundedCorners(5)).into(this.imageView);
        }
        // The logo is cropped to a circle for the small publisher badge, independent of which
        // image the feature slot used.
        Glide.with(this.publisherLogoView).load(logoUrl).transform(new CircleCrop(), new RoundedCorners(5)).into(this.publisherLogoView);
        // Passing an empty string through Glide means the icon shown is the placeholder drawable.
        // Going through Glide also replaces any earlier request on this recycled view.
        Glide.with(this.bookmarkView).load("").placeholder(bookmarkIcon).into(this.bookmarkView);
        Glide.with(this.shareView).load("").placeholder(R.drawable.ic_baseline_share_24).into(this.shareView);
        // Stored so that onClick can report this row's position and post without asking the
        // adapter.
        this.adapterPosition = position;
        this.postId = post.getId();
    }

    @Override
    public void onClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // The bookmark icon goes to bookmarkPost and the share icon goes to sharePost. Anything
        // else, meaning the row itself or a null view, opens the post pager at the recorded
        // position.
        if (viewId == null || viewId.intValue() != R.id.imagePostBookmark) {
            if (viewId == null || viewId.intValue() != R.id.imagePostShare) {
                this.listener.openPostViewPager(this.adapterPosition, this.postId);
            } else {
                this.listener.sharePost(this.postId);
            }
        } else {
            this.listener.bookmarkPost(this.postId);
        }
    }
}
