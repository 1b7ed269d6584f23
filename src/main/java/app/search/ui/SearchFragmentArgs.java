/*
 * Carries the search screen's navigation arguments: an optional query string and a publisherId.
 * fromBundle uses null and -1 when a key is absent, which are the same defaults as the no-argument
 * constructor. equals compares both fields, treating two null queries as equal. hashCode mixes
 * both fields, so equal args hash the same.
 */
package app.search.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.helpers.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFragmentArgs implements NavArgs {
    public final int publisherId;
    public final String query;

    public SearchFragmentArgs() {
        this.query = null;
        this.publisherId = -1;
    }

    public SearchFragmentArgs(String query, int publisherId) {
        this.query = query;
        this.publisherId = publisherId;
    }

    public static final SearchFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        // Even when the key is present, getString can return null, so query is nullable in every
        // case.
        String query = bundle.containsKey("query") ? bundle.getString("query") : null;
        // A missing publisherId becomes -1, not 0 as in the publisher screen's args.
        int id = bundle.containsKey("publisherId") ? bundle.getInt("publisherId") : -1;
        return new SearchFragmentArgs(query, id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchFragmentArgs)) {
            return false;
        }
        SearchFragmentArgs searchFragmentArgs = (SearchFragmentArgs) obj;
        // areEqual compares the queries safely when they are null, so two null queries with the
        // same id count as equal.
        if (!Intrinsics.areEqual(this.query, searchFragmentArgs.query) || this.publisherId != searchFragmentArgs.publisherId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.query;
        // A null query counts as 0. For example, query null and id 5 give 0*31+5 = 5, and an id of
        // -1 with a null query gives -1.
        return ((str != null ? str.hashCode() : 0) * 31) + this.publisherId;
    }

    @Override
    public String toString() {
        // The result takes the form SearchFragmentArgs(query=…, publisherId=…), and a null query
        // shows as "null".
        StringBuilder builder = CommonUtils.newBuilderWithString("SearchFragmentArgs(query=");
        builder.append(this.query);
        builder.append(", publisherId=");
        return CommonUtils.appendIntString(builder, this.publisherId, ")");
    }
}
