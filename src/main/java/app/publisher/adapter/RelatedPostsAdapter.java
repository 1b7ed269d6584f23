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

public final class RelatedPostsAdapter extends RecyclerView.Adapter {
    public final PostClickListener listener;
    public List<Post> posts;

    public final class RelatedPostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public long postId;
        public int position;
        public final TextView titleView;
        public final ImageView logoView;
        public final ImageView featureView;
        public final TextView timeView;

        public RelatedPostViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.textRelatedPostTitle);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.textRelatedPostTitle)");
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.imgLogoRelated);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.imgLogoRelated)");
            this.logoView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.imgFeatureRelatedPost);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.imgFeatureRelatedPost)");
            this.featureView = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.textRelatedPostTime);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.textRelatedPostTime)");
            this.timeView = (TextView) findViewById4;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            RelatedPostsAdapter.this.listener.openPostViewPager(this.position, this.postId);
        }
    }

    public RelatedPostsAdapter(PostClickListener postClickListener) {
        super();
        Intrinsics.checkNotNullParameter(postClickListener, "postOnClickListener");
        this.listener = postClickListener;
        this.posts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.posts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RelatedPostViewHolder relatedPostViewHolder = (RelatedPostViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(relatedPostViewHolder, "holder");
        Post post = this.posts.get(i);
        relatedPostViewHolder.titleView.setText(HtmlCompat.fromHtml(post.getTitle(), 0));
        relatedPostViewHolder.timeView.setText(DateFormatter.INSTANCE.formatDate(post.getDate()));
        String str = "https://media.example/" + post.getPublisher().getLogo();
        (Intrinsics.areEqual(post.getFeaturedMedia(), "n/a") ? Glide.with(relatedPostViewHolder.featureView).load(str).transform(new CenterCrop(), new RoundedCorners(5))
                : Glide.with(relatedPostViewHolder.featureView).load(post.getFeaturedMedia()).placeholder(R.drawable.appicon)
                .transform(new CenterCrop(), new RoundedCorners(5))).into(relatedPostViewHolder.featureView);
        Glide.with(relatedPostViewHolder.logoView).load(str).transform(new CircleCrop(), new RoundedCorners(5)).into(relatedPostViewHolder.logoView);
        relatedPostViewHolder.position = i;
        relatedPostViewHolder.postId = post.getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.related_posts_list_content, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new RelatedPostViewHolder(inflate);
    }
}
