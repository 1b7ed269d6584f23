/*
 * Screen listing news publishers that lets the user open a publisher's posts, or follow and
 * unfollow it. The lists come from the activity-scoped MainActivityViewModel: publishers fills the
 * adapter's list, and userPublishers refreshes publisherMap, the followed sources, which both the
 * adapter and onAddClick read. Follow changes run as coroutines in the fragment-scoped
 * AddSourceViewModel, and a snackbar confirms each one, offering Read Now after a follow. The
 * adapter and both view models are created lazily, so they resolve on first use after the fragment
 * is attached.
 */
package com.dorravan.nyasanews.ui.addsource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.PostDirections;
import app.resource.Resource;
import app.ui.addsource.AddSourceFragmentBase;
import app.ui.addsource.RemoveUserPublishersCoroutine;
import app.ui.addsource.SaveUserPublisherCoroutine;
import app.ui.addsource.SourceListAdapter;
import app.ui.listeners.ReadNowListener;

import com.google.android.material.snackbar.Snackbar;
import com.dorravan.nyasanews.MainActivityViewModel;
import com.dorravan.nyasanews.R;
import com.dorravan.nyasanews.data.models.Publisher;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class AddSourceFragment extends AddSourceFragmentBase implements SourceListAdapter.SourceClickListener {
	/**
	 * Kept in this fragment's own store through OwnerProducer. The factory argument is null, so
	 * the fragment's default factory is used.
	 */
	public final Lazy addSourceViewModel;
	public RecyclerView recyclerView;
	public final Lazy sourcesAdapter;
	/**
	 * Kept in the host activity's store, so every fragment of that activity gets the same instance
	 * and its data.
	 */
	public final Lazy mainViewModel;
	/**
	 * Followed publishers keyed by id. It is replaced by MainActivityViewModel.publisherMap, the
	 * same object rather than a copy, each time userPublishers emits.
	 */
	public HashMap<Integer, Publisher> publisherMap = new HashMap<>();

	public static final int requestCode = 0;

	public final MainActivityViewModel getMainViewModel() {
		return (MainActivityViewModel) this.mainViewModel.getValue();
	}

	@Override
	public void onSourceClick(int sourceID) {
		Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
		// Navigates within the host's nav graph. The clicked id is passed as publisherId, with the
		// shared post navigation options.
		NavController controller = NavHostFragment.findNavController(this);
		Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
		NavOptions navOptions = PostDirections.navOptions;
		Bundle args = new Bundle();
		args.putInt("publisherId", sourceID);
		controller.navigate(R.id.action_nav_add_source_to_nav_publisher_posts, args, navOptions);
	}

	@Override
	public void onAddClick(int sourceID) {
		View view;
		String message;
		String messageExpression;
		// A source already in publisherMap is unfollowed; any other is followed.
		if (this.publisherMap.containsKey(sourceID)) {
			AddSourceViewModel viewModel = (AddSourceViewModel) this.addSourceViewModel.getValue();
			Objects.requireNonNull(viewModel);
			// Launched in the view model's scope, so the change keeps running after the fragment's
			// view goes away.
			new RemoveUserPublishersCoroutine(viewModel, sourceID).launchIn(ViewModelKt.getViewModelScope(viewModel));
			view = this.getView();
			// With no view there is nothing to anchor the snackbar to, so the change still runs
			// but isn't confirmed.
			if (view == null) {
				return;
			}

			Intrinsics.checkNotNullExpressionValue(view, "it");
			message = this.getString(R.string.un_follow_source);
			messageExpression = "getString(R.string.un_follow_source)";
		} else {
			AddSourceViewModel viewModel = (AddSourceViewModel) this.addSourceViewModel.getValue();
			Objects.requireNonNull(viewModel);
			new SaveUserPublisherCoroutine(viewModel, sourceID).launchIn(ViewModelKt.getViewModelScope(viewModel));
			view = this.getView();
			if (view == null) {
				return;
			}

			Intrinsics.checkNotNullExpressionValue(view, "it");
			message = this.getString(R.string.follow_source);
			messageExpression = "getString(R.string.follow_source)";
		}

		Intrinsics.checkNotNullExpressionValue(message, messageExpression);
		this.showFollowSnackbar(view, sourceID, message);
	}

	public final void showFollowSnackbar(View view, int sourceID, final String text) {
		// A follow is recognised only by comparing the text with the follow string. For example,
		// the unfollow message gives false, so no Read Now action is added. The two strings must
		// therefore differ.
		boolean isFollow = Intrinsics.areEqual(text, this.getString(R.string.follow_source));
		Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
		if (isFollow) {
			snackbar.setAction("Read Now", new ReadNowListener(this, sourceID));
		}

		snackbar.show();
	}

	/**
	 * Builds the adapter with this fragment as its click listener. LazyKt.lazy creates one adapter
	 * on first use and reuses it after that.
	 */
	public final class SourcesAdapterFactory extends Lambda implements Function0 {
		@Override
		public final SourceListAdapter invoke() {
			return new SourceListAdapter(AddSourceFragment.this);
		}

		SourcesAdapterFactory() {
			super(0);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		View sourcesView = view.findViewById(R.id.recViewSources);
		Intrinsics.checkNotNullExpressionValue(sourcesView, "view.findViewById(R.id.recViewSources)");
		this.recyclerView = (RecyclerView) sourcesView;
		this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
		RecyclerView recycler = this.recyclerView;
		if (recycler == null) {
			Intrinsics.throwUninitializedPropertyAccessException("recViewSources");
			throw null;
		}
		recycler.setAdapter((SourceListAdapter) this.sourcesAdapter.getValue());
		// Observed with the view's lifecycle, so the observer is dropped when the view is
		// destroyed and isn't doubled when the view is recreated.
		this.getMainViewModel().publishers.observe(this.getViewLifecycleOwner(),
				new Observer() {
					@Override
					public void onChanged(Object value) {
						Resource resource = (Resource) value;
						if (resource instanceof Resource.ResourceSuccess) {
							List data = (List) resource.data;
							// A success with null data leaves the adapter's current list in place.
							if (data != null) {
								SourceListAdapter adapter = (SourceListAdapter) AddSourceFragment.this.sourcesAdapter.getValue();
								Objects.requireNonNull(adapter);
								Intrinsics.checkNotNullParameter(data, "pubs");
								// The whole list is replaced and every row is redrawn.
								adapter.publishers = data;
								adapter.notifyDataSetChanged();
							}
						}
					}
				});
		this.getMainViewModel().userPublishers.observe(this.getViewLifecycleOwner(),
				new Observer() {
					@Override
					public void onChanged(Object value) {
						List userPublishers = (List) value;
						AddSourceFragment fragment = AddSourceFragment.this;
						MainActivityViewModel model = fragment.getMainViewModel();
						Intrinsics.checkNotNullExpressionValue(userPublishers, "it");
						// The list goes to the view model before its publisherMap is read below,
						// so the fragment and the adapter both get the map as it stands after this
						// call.
						model.setAllPublishers(userPublishers);
						AddSourceFragment.this.publisherMap = AddSourceFragment.this.getMainViewModel().publisherMap;
						SourceListAdapter adapter = (SourceListAdapter) AddSourceFragment.this.sourcesAdapter.getValue();
						HashMap<Integer, Publisher> userPubs = AddSourceFragment.this.getMainViewModel().publisherMap;
						Objects.requireNonNull(adapter);
						Intrinsics.checkNotNullParameter(userPubs, "userPubs");
						// The adapter holds the same map object as the fragment, so its follow
						// markers and onAddClick agree on which sources are followed.
						adapter.favoritePublishers = userPubs;
						adapter.notifyDataSetChanged();
					}
				});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Not attached to the container here, because the fragment manager adds the returned view
		// itself.
		return inflater.inflate(R.layout.add_source_fragment, container, false);
	}

	public AddSourceFragment() {
		// OwnerProducer returns this fragment, so ViewModelStoreSupplier kind 1 resolves to the
		// fragment's own store.
		OwnerProducer ownerProducer = new OwnerProducer(this);
		this.addSourceViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddSourceViewModel.class),
				new ViewModelStoreSupplier(1, ownerProducer), null);
		// Kind 0 takes the activity's store and the factory comes from the activity, so this
		// instance is the one shared across the activity.
		this.mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
				Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
				new ViewModelStoreSupplier(0, this),
				new ActivityViewModelFactoryProvider(this));
		this.sourcesAdapter = LazyKt.lazy(new SourcesAdapterFactory());
	}
}
