package app.publisher.ui;

import android.os.Bundle;

import app.tools.support.outline.Outlines;

import j.p.b.k_2;

public final class PublisherPostsFragmentArgs implements d.v.d_2 {
    public final int publisherId;

    public PublisherPostsFragmentArgs() {
        this.publisherId = 0;
    }

    public PublisherPostsFragmentArgs(int i) {
        this.publisherId = i;
    }

    public static final PublisherPostsFragmentArgs fromBundle(Bundle bundle) {
        k_2.e(bundle, "bundle");
        bundle.setClassLoader(PublisherPostsFragmentArgs.class.getClassLoader());
        int id = bundle.containsKey("publisherId") ? bundle.getInt("publisherId") : 0;
        return new PublisherPostsFragmentArgs(id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublisherPostsFragmentArgs) || this.publisherId != ((PublisherPostsFragmentArgs) obj).publisherId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.publisherId;
    }

    @Override
    public String toString() {
        return Outlines.appendAndBuild(Outlines.builderOf("PublisherPostsFragmentArgs(publisherId="), this.publisherId, ")");
    }
}
