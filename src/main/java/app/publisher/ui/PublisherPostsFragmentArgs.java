/*
 * Carries the publisherId navigation argument for the publisher posts screen. fromBundle falls
 * back to 0 when the key is absent. Equality and hashing depend only on that one int.
 */
package app.publisher.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.helpers.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PublisherPostsFragmentArgs implements NavArgs {
    public final int publisherId;

    public PublisherPostsFragmentArgs() {
        this.publisherId = 0;
    }

    public PublisherPostsFragmentArgs(int publisherId) {
        this.publisherId = publisherId;
    }

    public static final PublisherPostsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the bundle's class loader to this class's loader before any values are read from
        // it.
        bundle.setClassLoader(PublisherPostsFragmentArgs.class.getClassLoader());
        // A missing key gives 0, the same value the no-argument constructor uses.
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
        // The id itself serves as the hash, so two args with the same id hash the same, as equals
        // requires.
        return this.publisherId;
    }

    @Override
    public String toString() {
        return CommonUtils.appendIntString(CommonUtils.newBuilderWithString("PublisherPostsFragmentArgs(publisherId="), this.publisherId, ")");
    }
}
