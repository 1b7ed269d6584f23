package app.data.dao;

import androidx.lifecycle.LiveData;

import com.dorravan.nyasanews.data.models.Publisher;

import java.util.List;

public abstract class PublisherDao {

    public abstract LiveData<List<Publisher>> getPublishers();

    public abstract Object insertPublishers(List<Publisher> publishers, j.n.d_2<? super j.k_2> continuation);
}
