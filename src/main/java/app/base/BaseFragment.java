package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.callbacks.StatusListener;
import app.config.ServerRequestTask;
import app.network.ApiResponse;
import app.request.ApiTask;

/**
 * Base of the list screens: a RecyclerView inside a LoadFrameLayout, with an add button.
 * onCreateView inflates base_fragment_list; a subclass may inflate its own layout instead, holding
 * the same ids (R.id.recyclerView, R.id.loadFrameLayout, R.id.my_fab).
 *
 * The list screens were written against several copies of this class, each naming the frame, the
 * button and the hooks its own way. The frame is therefore reachable under every name they use
 * (loadFrame, stateView, emptyState ...), and after the views are bound every view hook runs, then
 * every listener hook; a subclass overrides the ones under its own names. The add button stays only
 * where a hook gave it a listener. Server requests report
 * back through onStatusChanged, which passes the reply on to each of the reply hooks.
 */
public class BaseFragment extends Fragment implements StatusListener {

    public RecyclerView recyclerView;

    /** The state frame around the list, under each name the list screens use. */
    public LoadFrameLayout loadFrame;
    public LoadFrameLayout loadFrameLayout;
    public LoadFrameLayout stateView;
    public LoadFrameLayout stateLayout;
    public LoadFrameLayout statusView;
    public LoadFrameLayout emptyState;
    public LoadFrameLayout emptyView;
    public LoadFrameLayout loadingView;
    public LoadFrameLayout loader;
    public LoadFrameLayout tracer;

    /** The add button, under each name the list screens use. Hidden unless a screen sets its listener. */
    public FloatingActionButton fab;
    public FloatingActionButton fabButton;
    public FloatingActionButton addButton;
    public FloatingActionButton createButton;
    public FloatingActionButton newConferenceButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list screens all build options menus of their own.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_fragment_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        // Views first (adapters are built here), then listeners (they attach to those adapters).
        onViewCreated(view);
        setupViews(view);
        initViews(view);
        setUpViews(view);
        initList(view);
        setupList(view);
        onViewReady(view);
        onViewsReady(view);
        onViewBound(view);

        setupListeners(view);
        initListeners(view);
        setListeners(view);
        setUpListeners(view);
        bindListeners(view);
        onBindListeners(view);
        setupItemListener(view);

        // The add button shows only where a screen handles it.
        if (fab != null && !fab.hasOnClickListeners()) fab.setVisibility(View.GONE);
    }

    public void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);

        LoadFrameLayout frame = view.findViewById(R.id.loadFrameLayout);
        loadFrame = frame;
        loadFrameLayout = frame;
        stateView = frame;
        stateLayout = frame;
        statusView = frame;
        emptyState = frame;
        emptyView = frame;
        loadingView = frame;
        loader = frame;
        tracer = frame;

        FloatingActionButton button = view.findViewById(R.id.my_fab);
        fab = button;
        fabButton = button;
        addButton = button;
        createButton = button;
        newConferenceButton = button;
    }

    /* View hooks, run in this order once the views are bound. */

    public void onViewCreated(View view) {
    }

    public void setupViews(View view) {
    }

    public void initViews(View view) {
    }

    public void setUpViews(View view) {
    }

    public void initList(View view) {
    }

    public void setupList(View view) {
    }

    public void onViewReady(View view) {
    }

    public void onViewsReady(View view) {
    }

    public void onViewBound(View view) {
    }

    /* Listener hooks, run after the view hooks. */

    public void setupListeners(View view) {
    }

    public void initListeners(View view) {
    }

    public void setListeners(View view) {
    }

    public void setUpListeners(View view) {
    }

    public void bindListeners(View view) {
    }

    public void onBindListeners(View view) {
    }

    public void setupItemListener(View view) {
    }

    /**
     * Posts params to url in the background behind a progress dialog; on success the handler
     * stores the reply, and the result comes back to onStatusChanged with requestCode.
     */
    public void sendRequest(String url, String params, ApiTask handler, int requestCode) {
        ServerRequestTask.newInstance().executeWithDialog(getActivity(), url, params, true, this, handler, requestCode);
    }

    public void request(String url, String params, ApiTask handler, int requestCode) {
        sendRequest(url, params, handler, requestCode);
    }

    public void fetchFromServer(String url, String params, ApiTask handler, int requestCode) {
        sendRequest(url, params, handler, requestCode);
    }

    /**
     * The reply of a request made through sendRequest, handed on to each reply hook.
     */
    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        onApiResult(response, requestCode);
        onApiResponse(response, requestCode);
        onResponse(response, requestCode);
        onDataChanged(response, requestCode);
        onDataSetChanged(response, requestCode);
        onItemsChanged(response, requestCode);
        onListEvent(response, requestCode);
        onRetry(response, requestCode);
        onDialogResult(response, requestCode);
        onSelectionChanged(response, requestCode);
        onItemClick(response, requestCode);
    }

    /* Reply hooks. */

    public void onApiResult(ApiResponse response, int requestCode) {
    }

    public void onApiResponse(ApiResponse response, int requestCode) {
    }

    public void onResponse(ApiResponse response, int requestCode) {
    }

    public void onDataChanged(ApiResponse response, int requestCode) {
    }

    public void onDataSetChanged(ApiResponse response, int requestCode) {
    }

    public void onItemsChanged(ApiResponse response, int requestCode) {
    }

    public void onListEvent(ApiResponse response, int requestCode) {
    }

    public void onRetry(ApiResponse response, int requestCode) {
    }

    public void onDialogResult(ApiResponse response, int requestCode) {
    }

    public void onSelectionChanged(ApiResponse response, int requestCode) {
    }

    public void onItemClick(ApiResponse response, int requestCode) {
    }
}
