/*
 * Shows related posts as rows in a RecyclerView and passes row taps to a PostClickListener.
 * onCreateViewHolder inflates a row layout and wraps it in a RelatedPostViewHolder, which looks up
 * its four views once and handles clicks on the whole row. onBindViewHolder fills those views from
 * the post at that index and stores the position and post id on the holder. A tap reports the
 * values from the holder's latest bind. The posts list starts empty and is replaced by assigning
 * to the field, which does not by itself redraw rows.
 */
package app.publisher.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.nyasanews.R;
import com.dorravan.nyasanews.data.models.Post;

import androidx.core.text.HtmlCompat;

import app.ui.common.PostClickListener;
import app.util.DateFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is declared without a holder type, so onBindViewHolder has to cast its holder back
 * to RelatedPostViewHolder.
 */
public final class RelatedPostsAdapter extends RecyclerView.Adapter {
    public final PostClickListener listener;
    /**
     * getItemCount and onBindViewHolder both index into this list, so the row count always matches
     * its current size.
     */
    public List<Post> posts;

    /**
     * Caches the row's views so binding does not search the layout again, and acts as the row's
     * own click listener.
     */
    public final class RelatedPostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * postId and position hold 0 until the first bind, then the values from the latest bind.
         */
        public long postId;
        public int position;
        public final TextView titleView;
        public final ImageView logoView;
        public final ImageView featureView;
        public final TextView timeView;

        public RelatedPostViewHolder(View view) {
            super(view);
            // Each lookup below is checked and throws, naming the id, if the layout lacks that
            // view, before the cast is reached.
            Intrinsics.checkNotNullParameter(view, "itemView");
            View title = view.findViewById(R.id.textRelatedPostTitle);
            Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.textRelatedPostTitle)");
            this.titleView = (TextView) title;
            View logo = view.findViewById(R.id.imgLogoRelated);
            Intrinsics.checkNotNullExpressionValue(logo, "itemView.findViewById(R.id.imgLogoRelated)");
            this.logoView = (ImageView) logo;
            View feature = view.findViewById(R.id.imgFeatureRelatedPost);
            Intrinsics.checkNotNullExpressionValue(feature, "itemView.findViewById(R.id.imgFeatureRelatedPost)");
            this.featureView = (ImageView) feature;
            View time = view.findViewById(R.id.textRelatedPostTime);
            Intrinsics.checkNotNullExpressionValue(time, "itemView.findViewById(R.id.textRelatedPostTime)");
            this.timeView = (TextView) time;
            // The whole row is clickable, not only the title or images.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the position and id saved at bind time rather than looking them up at the
            // moment of the click.
            RelatedPostsAdapter.this.listener.openPostViewPager(this.position, this.postId);
        }
    }

    public RelatedPostsAdapter(PostClickListener postClickListener) {
        super();
        // A null listener fails here, so onClick never has to check for one.
        Intrinsics.checkNotNullParameter(postClickListener, "postOnClickListener");
        this.listener = postClickListener;
        this.posts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.posts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder is the only place holders for this adapter are
        // created.
        RelatedPostViewHolder relatedPostViewHolder = (RelatedPostViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(relatedPostViewHolder, "holder");
        Post post = this.posts.get(position);
        // Titles are parsed as HTML in legacy mode, so markup and entities show as styled text
        // instead of raw tags.
        relatedPostViewHolder.titleView.setText(HtmlCompat.fromHtml(post.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        relatedPostViewHolder.timeView.setText(DateFormatter.INSTANCE.formatDate(post.getDate()));
        // The logo address is the publisher's logo path appended to a fixed base. When
        // featuredMedia is the literal "n/a", the feature image uses this logo with no
        // placeholder. Otherwise it loads the featured media with the app icon as placeholder.
        // Both branches center-crop and round the corners by 5.
        String logoUrl = "https://media.example/" + post.getPublisher().getLogo();
        (Intrinsics.areEqual(post.getFeaturedMedia(), "n/a") ? Glide.with(relatedPostViewHolder.featureView).load(logoUrl).transform(new CenterCrop(), new RoundedCorners(5))
                : Glide.with(relatedPostViewHolder.featureView).load(post.getFeaturedMedia()).placeholder(R.drawable.appicon)
                .transform(new CenterCrop(), new RoundedCorners(5))).into(relatedPostViewHolder.featureView);
        // The logo is circle-cropped, so the rounded-corner transform after it has little visible
        // effect.
        Glide.with(relatedPostViewHolder.logoView).load(logoUrl).transform(new CircleCrop(), new RoundedCorners(5)).into(relatedPostViewHolder.logoView);
        // These two values are what the row's onClick reports later.
        relatedPostViewHolder.position = position;
        relatedPostViewHolder.postId = post.getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.related_posts_list_content, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "view");
        return new RelatedPostViewHolder(itemView);
    }
}
