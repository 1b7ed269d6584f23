/*
 * Adapter that shows publishers in a RecyclerView, each row with a round logo, a name and a star
 * button. The publishers list and the favoritePublishers map are public fields that callers
 * replace or fill, and each row reads both when it is bound. Taps on a row or on its star go to
 * the SourceClickListener with the publisher id stored in that row's holder.
 */
package app.ui.addsource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.nyasanews.R;
import com.dorravan.nyasanews.data.models.Publisher;

import app.util.helpers.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * the adapter for handling list of publishers in the add-source fragment
 */
public final class SourceListAdapter extends RecyclerView.Adapter {

    public List<Publisher> publishers;
    public final SourceClickListener listener;
    /**
     * Keyed by publisher id; only whether a key is present matters, and it picks the red star over
     * the outlined one.
     */
    public HashMap<Integer, Publisher> favoritePublishers = new HashMap<>();

    public SourceListAdapter(SourceClickListener onSourceClickListener) {
        super();
        listener = onSourceClickListener;
        // Starts empty, so getItemCount returns 0 until a caller supplies publishers.
        publishers = new ArrayList<>();
    }

    /**
     * Retrieves the number of publishers.
     */
    @Override
    public int getItemCount() {
        return publishers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflates with attachToRoot false, because RecyclerView attaches the row to the parent
        // itself.
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.source_list_content, parent, false);

        return new SourceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SourceViewHolder holder = (SourceViewHolder) viewHolder;
        Publisher publisher = publishers.get(position);

        // The logo URL is the fixed media host followed by the publisher's logo path.
        String logo = CommonUtils.newBuilderWithString("https://media.example/")
                .append(publisher.getLogo())
                .toString();
        // Example: if the map has a key equal to this publisher's id, the filled red star is used;
        // otherwise the outlined star.
        int icon = favoritePublishers.containsKey(publisher.getPublisherId()) ?
                R.drawable.ic_baseline_star_red_24 : R.drawable.ic_baseline_star_border_24;

        // Crops the logo to a circle, then applies 5-pixel rounded corners.
        Glide.with(holder.logoView).load(logo).transform(new CircleCrop(), new RoundedCorners(5)).into(holder.logoView);
        holder.nameView.setText(publisher.getName());
        // The star drawable chosen above is passed as Glide's placeholder for the add button.
        Glide.with(holder.addButton).load("").placeholder(icon).into(holder.addButton);

        // Stored on the holder so a later tap reports the publisher this row currently shows;
        // rebinding a recycled holder overwrites it.
        holder.publisherId = publisher.getPublisherId();
    }

    /**
     * The ViewHolder that represents each publisher item
     * @param itemView the {@link View} used to represent each item
     * @property publisherId publisher Id
     */
    public final class SourceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView logoView;
        public final TextView nameView;
        public final ImageView addButton;
        public int publisherId;

        public SourceViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.imgSourceLogo);
            nameView = itemView.findViewById(R.id.textSourceName);
            addButton = itemView.findViewById(R.id.imageAddSource);

            itemView.setOnClickListener(this);
            addButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A null view gives a null id, which is treated as a tap on the row.
            Integer id = view != null ? view.getId() : null;
            // Only the star button's id leads to onAddClick; a tap anywhere else on the row calls
            // onSourceClick.
            if (id == null || id != R.id.imageAddSource) {
                listener.onSourceClick(publisherId);
            }
            else {
                listener.onAddClick(publisherId);
            }
        }
    }

    /**
     * Informs parent class of clicking events
     * @property onSourceClick client function for clicking on each item of the {@link RecyclerView}
     * @property onAddClick client function for clicking the button that adds to the favorite sources
     */
    public interface SourceClickListener {
        void onSourceClick(int publisherId);
        void onAddClick(int publisherId);
    }
}
