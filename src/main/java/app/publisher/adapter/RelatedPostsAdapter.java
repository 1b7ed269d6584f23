package app.publisher.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.nyasanews.R;
import com.dorravan.nyasanews.data.models.Post;

import d.j.b.e_2;

import app.client.core.listeners.PostClickListener;
import app.client.core.util.DateFormatter;
import e.c.a.i_2;
import e.c.a.n.x.c.q;
import e.c.a.n.x.c.y;

import j.p.b.k_2;

import java.util.ArrayList;
import java.util.List;

public final class RelatedPostsAdapter extends RecyclerView.e_2 {
    public final PostClickListener listener;
    public List<Post> posts;

    public final class RelatedPostViewHolder extends RecyclerView.b0 implements View.OnClickListener {
        public long postId;
        public int position;
        public final TextView titleView;
        public final ImageView logoView;
        public final ImageView featureView;
        public final TextView timeView;

        public RelatedPostViewHolder(View view) {
            super(view);
            k_2.e(view, "itemView");
            View findViewById = view.findViewById(R.id.textRelatedPostTitle);
            k_2.d(findViewById, "itemView.findViewById(R.id.textRelatedPostTitle)");
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.imgLogoRelated);
            k_2.d(findViewById2, "itemView.findViewById(R.id.imgLogoRelated)");
            this.logoView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.imgFeatureRelatedPost);
            k_2.d(findViewById3, "itemView.findViewById(R.id.imgFeatureRelatedPost)");
            this.featureView = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.textRelatedPostTime);
            k_2.d(findViewById4, "itemView.findViewById(R.id.textRelatedPostTime)");
            this.timeView = (TextView) findViewById4;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            RelatedPostsAdapter.this.listener.onPostClick(this.position, this.postId);
        }
    }

    public RelatedPostsAdapter(PostClickListener postClickListener) {
        super();
        k_2.e(postClickListener, "postOnClickListener");
        this.listener = postClickListener;
        this.posts = new ArrayList<>();
    }

    @Override
    public int e() {
        return this.posts.size();
    }

    @Override
    public void m(RecyclerView.b0 viewHolder, int i) {
        RelatedPostViewHolder relatedPostViewHolder = (RelatedPostViewHolder) viewHolder;
        k_2.e(relatedPostViewHolder, "holder");
        Post post = this.posts.get(i);
        relatedPostViewHolder.titleView.setText(e_2.u(post.getTitle(), 0));
        relatedPostViewHolder.timeView.setText(DateFormatter.INSTANCE.formatDate(post.getDate()));
        String str = "https://media.example/" + post.getPublisher().getLogo();
        ((i_2) (k_2.a(post.getFeaturedMedia(), "n/a") ? e.c.a.b.f(relatedPostViewHolder.featureView).j(str).x(new e.c.a.n.x.c.i_2(), new y(5))
                : ((i_2) e.c.a.b.f(relatedPostViewHolder.featureView).j(post.getFeaturedMedia()).i(R.drawable.appicon))
                .x(new e.c.a.n.x.c.i_2(), new y(5)))).G(relatedPostViewHolder.featureView);
        ((i_2) e.c.a.b.f(relatedPostViewHolder.logoView).j(str).x(new q(), new y(5))).G(relatedPostViewHolder.logoView);
        relatedPostViewHolder.position = i;
        relatedPostViewHolder.postId = post.getId();
    }

    @Override
    public RecyclerView.b0 n(ViewGroup viewGroup, int i) {
        k_2.e(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.related_posts_list_content, viewGroup, false);
        k_2.d(inflate, "view");
        return new RelatedPostViewHolder(inflate);
    }
}
