package unnamed;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravera.apifactory.model.BaseModel;

/**
 * Example screen for the paging adapter: the Api Factory's File table in a RecyclerView under a
 * SwipeRefreshLayout, with the LoadViewHolder footer below. It logs in as the app does, then
 * starts the adapter.
 */
public class FileListActivity extends AppCompatActivity {

    /**
     * Created with the activity; it gets its context, listener and refresh layout in onCreate.
     */
    FileListAdapter adapter = new FileListAdapter();
    LoadViewHolder footer = new LoadViewHolder();
    SwipeRefreshLayout refreshLayout;
    SwipeRefreshLayout.OnRefreshListener refreshListener;
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        refreshLayout = new SwipeRefreshLayout(this);
        refreshLayout.addView(list);
        // Height 0 with weight 1: the refresh layout fills whatever height the other children of
        // root leave.
        root.addView(refreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        footer.inflate(this, root);
        setContentView(root);

        // initialize runs only after the login reply, so these are all set before any page is
        // requested.
        adapter.context = this;
        adapter.setListener(footer);
        adapter.setRefreshLayout(refreshLayout);
        refreshListener = RefreshListener.create(adapter);
        refreshLayout.setOnRefreshListener(refreshListener);
        new BaseModel().postRequest("USERNAME", "PASSWORD").subscribe(loggedIn -> adapter.initialize());
    }

    @Override
    protected void onDestroy() {
        // The adapter is destroyed before super.onDestroy, while the activity is still intact.
        adapter.destroy();
        super.onDestroy();
    }

    /** The footer's text: "Loading", "Error load data" or "All record load". */
    String footerText() {
        return footer.titleView.getText().toString();
    }

    /** Stored files, one row showing each path. */
    static class FileListAdapter extends PagingRecyclerAdapter<FileEntity, RecyclerView.ViewHolder> {

        @Override
        public Class getModelClass() {
            return FileEntity.class;
        }

        /**
         * RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around a plain
         * TextView.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(data.get(position).getPath());
        }
    }
}
