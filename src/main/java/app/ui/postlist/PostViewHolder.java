package app.ui.postlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.nyasanews.R;
import com.dorravan.nyasanews.data.models.Post;

import app.data.model.Bookmark;
import e.a.a.listener.PostClickListener;
import e.a.a.util.DateFormatter;
import e.c.a.n.x.c.q;
import e.c.a.n.x.c.y;

import j.p.b.k_2;

import java.util.HashMap;

public final class PostViewHolder extends RecyclerView.b0 implements View.OnClickListener {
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

    public PostViewHolder(View view, PostClickListener postClickListener, int height) {
        super(view);
        k_2.e(view, "itemView");
        k_2.e(postClickListener, "postOnClickListener");
        this.listener = postClickListener;
        View findViewById = view.findViewById(R.id.text_post_title);
        k_2.d(findViewById, "itemView.findViewById(R.id.text_post_title)");
        this.titleView = (TextView) findViewById;
        this.excerptView = (TextView) view.findViewById(R.id.text_excerpt);
        View findViewById2 = view.findViewById(R.id.img_feature_image);
        k_2.d(findViewById2, "itemView.findViewById(R.id.img_feature_image)");
        this.imageView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.imagePublisherLogo);
        k_2.d(findViewById3, "itemView.findViewById(R.id.imagePublisherLogo)");
        this.publisherLogoView = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.imagePostBookmark);
        k_2.d(findViewById4, "itemView.findViewById(R.id.imagePostBookmark)");
        this.bookmarkView = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.imagePostShare);
        k_2.d(findViewById5, "itemView.findViewById(R.id.imagePostShare)");
        this.shareView = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.textPostTime);
        k_2.d(findViewById6, "itemView.findViewById(R.id.textPostTime)");
        this.dateView = (TextView) findViewById6;
        view.setOnClickListener(this);
        this.bookmarkView.setOnClickListener(this);
        this.shareView.setOnClickListener(this);
        this.imageView.getLayoutParams().height = height;
    }

    public final void bind(Post post, int position, HashMap<Long, Bookmark> hashMap) {
        k_2.e(post, "post");
        k_2.e(hashMap, "bookmarks");
        int bookmarkIcon = hashMap.containsKey(Long.valueOf(post.getId()))
                ? R.drawable.ic_baseline_bookmark_added_red_24
                : R.drawable.ic_baseline_bookmark_border_24;
        TextView textView = this.excerptView;
        if (textView != null) {
            textView.setText(d.j.b.e_2.u(post.getExcerpt(), 0));
        }
        this.titleView.setText(d.j.b.e_2.u(post.getTitle(), 0));
        this.dateView.setText(DateFormatter.INSTANCE.format(post.getDate()));
        String logoUrl = "https://media.example/" + post.getPublisher().getLogo();
        // Posts without featured media show the publisher logo instead.
        if (k_2.a(post.getFeaturedMedia(), "n/a")) {
            e.c.a.b.f(this.imageView).j(logoUrl).x(new e.c.a.n.x.c.i_2(), new y(5)).G(this.imageView);
        } else {
            e.c.a.b.f(this.imageView).j(post.getFeaturedMedia()).i(R.drawable.appicon).x(new e.c.a.n.x.c.i_2(), new y(5)).G(this.imageView);
        }
        e.c.a.b.f(this.publisherLogoView).j(logoUrl).x(new q(), new y(5)).G(this.publisherLogoView);
        e.c.a.b.f(this.bookmarkView).j("").n(bookmarkIcon).G(this.bookmarkView);
        e.c.a.b.f(this.shareView).j("").n(R.drawable.ic_baseline_share_24).G(this.shareView);
        this.adapterPosition = position;
        this.postId = post.getId();
    }

    @Override
    public void onClick(View view) {
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.imagePostBookmark) {
            if (valueOf == null || valueOf.intValue() != R.id.imagePostShare) {
                this.listener.openPostViewPager(this.adapterPosition, this.postId);
            } else {
                this.listener.sharePost(this.postId);
            }
        } else {
            this.listener.bookmarkPost(this.postId);
        }
    }
}
