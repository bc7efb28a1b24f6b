/*
 * Shows locally stored assets of one asset type, taken from the fragment arguments, in a list that
 * is reloaded from DataRepository on a background thread at each resume. The refresh menu item
 * sends a user-type request to the server with ServerSyncHandler and this fragment as listener,
 * and a successful reply with code 1 toasts the message and reloads the list. Location fixes from
 * LocationFragment are cached in four fields and passed as extras when the creation or log screen
 * is opened. onCreate reads the arguments and onViewCreated builds the list and adapter, both
 * before onResume calls loadAssets, which needs them.
 */
package app.leads;

import app.network.ApiResponse;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.common.api.GoogleApiClient;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import common.db.tables.IMSAssetDataT;
import common.services.UCService;

import syvanor.ui.IMSAssetCreationActivity;
import syvanor.ui.IMSAssetLogActivity;

import java.util.ArrayList;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.location.LocationFragment;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.ui.adapters.AssetHistoryAdapter;
import app.util.AppUtils;

public class AssetHomeFragment extends LocationFragment implements StatusListener {
    public RecyclerView recyclerView;
    /**
     * Created once in onViewCreated and handed to the adapter; loadAssets refills this same
     * instance instead of assigning a new list.
     */
    public ArrayList<Object> assets;
    public AssetHistoryAdapter adapter;
    public FloatingActionButton addButton;
    public LoadFrameLayout loadFrame;
    /**
     * Starts at 1 but onCreate overwrites it from the "type" argument; Bundle.getInt returns 0 for
     * a missing key, so a bundle without "type" gives 0, not 1.
     */
    public int assetType = 1;
    public int appType;
    /**
     * These four stay at 0 or null until the first onLocationUpdated, and click handlers send
     * whatever values are held at click time.
     */
    public double latitude;
    public double longitude;
    public String provider;
    public double accuracy;
    public GoogleApiClient googleApiClient;

    /**
     * Reloads up to 100 recent assets of this type on a background thread. assets is shared with
     * the adapter, so clear and addAll happen on the UI thread just before notifyDataSetChanged is
     * called.
     */
    public final void loadAssets() {
        try {
            loadFrame.showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // For assetType 2 the selection reads assetType ='2', and "100" is the cap the
                    // method comment mentions.
                    final ArrayList<Object> list = DataRepository.getInstance(getContext()).listRecentAssetData("assetType" +
                            " ='" + assetType + "'", "100");
                    // Nothing is shown if the fragment has been detached by then.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            assets.clear();
                            assets.addAll(list);
                            // An empty result shows the empty state, but the adapter is still
                            // notified so that old rows disappear.
                            if (assets.size() <= 0) {
                                loadFrame.showEmpty();
                            } else {
                                loadFrame.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStatusChanged(ApiResponse data, int code) {
        // The list reloads only when code is 1, data is present and data.isSuccess() holds; otherwise
        // nothing is shown.
        if (code == 1 && data != null && data.isSuccess()) {
            AppUtils.showCenterToast(getContext(), "" + data.getMessage());
            loadAssets();
        }
    }

    public void downloadAssets() {

        try {
            // The trailing 1 is the code that onStatusChanged tests, and this fragment is passed
            // as the listener that receives it.
            ServerRequestTask.newInstance().executeWithDialog(getActivity(), AppConfig.getInstance().assetsUrl, new RequestJsonBuilder(getContext()).buildUserTypeJson(), true, this, new ServerSyncHandler(), 1);
        } catch (Exception e) {
        }
    }

    public void setupListeners() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The creation screen gets the app type and the last cached location, with no
                // asset id.
                Intent i = new Intent(getContext(), IMSAssetCreationActivity.class);
                i.putExtra("appType", appType);
                i.putExtra("lat", latitude);
                i.putExtra("lon", longitude);
                i.putExtra("provider", provider);
                i.putExtra("accuracy", accuracy);
                startActivity(i);
            }
        });


        adapter.setListener(new AssetHistoryAdapter.ItemClickListener() {
            @Override
            public void onAssetClick(View v, int pos, IMSAssetDataT asset, int type) {
                Intent i = null;
                try {
                    // type comes from the adapter: 1 opens the log screen with the asset's id,
                    // name, type and location, 2 opens the creation screen with only the asset id,
                    // and any other value leaves i null so that nothing starts.
                    switch (type) {
                        case 1:

                            i = new Intent(getContext(), IMSAssetLogActivity.class);
                            i.putExtra("assetId", asset.getAssetId());
                            i.putExtra("assetName", asset.getAssetName());
                            i.putExtra("assetType", asset.getAssetType());
                            i.putExtra("lat", latitude);
                            i.putExtra("lon", longitude);
                            i.putExtra("provider", provider);
                            i.putExtra("accuracy", accuracy);

                            break;
                        case 2:
                            i = new Intent(getContext(), IMSAssetCreationActivity.class);
                            i.putExtra("assetId", asset.getAssetId());
                            break;
                    }


                    if (i != null) {
                        startActivity(i);
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    public void onLocationUpdated(Location location) {
        // The parent handles the fix first, then its values are copied into the fields read by the
        // click handlers.
        super.onLocationUpdated(location);
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        provider = location.getProvider();
        accuracy = location.getAccuracy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The client is built here and connected in onStart, then disconnected in onStop. If
        // building fails, both calls get a null client and throw.
        try {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getContext());
            builder.addApi(Places.GEO_DATA_API);
            builder.addApi(Places.PLACE_DETECTION_API);
            googleApiClient = builder.build();
            // This runs in the same try as the builder, so a failure while building also skips
            // starting UCService.
            UCService.start(getContext());
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle a = getArguments();
            if (a != null) {
                // Here getInt returns 0 when "type" is absent; appType follows the same rule.
                assetType = getArguments().getInt("type");
                appType = a.getInt("appType");
            }
            // Without this, onCreateOptionsMenu is never called and the refresh item never
            // appears.
            setHasOptionsMenu(true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_ref, menu);

        MenuItem ff = menu.findItem(R.id.menu_refresh);

        // The item's click is handled under menu_refresh in onOptionsItemSelected.
        ff.setVisible(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.attendance_home, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        googleApiClient.disconnect();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_refresh:

                try {
                    // Connectivity is checked first, so that offline the user gets a toast instead
                    // of a failed request.
                    if (AppUtils.isNetworkConnected(getContext())) {
                        downloadAssets();
                    } else {
                        AppUtils.showCenterToast(getContext(), "No Internet Connection...");
                    }
                } catch (Exception e) {
                }

                break;


            case android.R.id.home:
                // The home button finishes the host activity instead of only leaving this
                // fragment.
                getActivity().finish();
                break;

            default:
                break;
        }

        // The parent's result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here makes the list show the store's current state each time the fragment
        // returns to the foreground, including after the creation or log screen closes.
        loadAssets();
    }

    @Override
    public void onStart() {
        super.onStart();
        googleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        googleApiClient.disconnect();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        try {

            // The list has to exist before the adapter is built around it and before onResume
            // calls loadAssets.
            assets = new ArrayList<>();

            addButton = (FloatingActionButton) view.findViewById(R.id.my_fab);

            addButton.setVisibility(View.VISIBLE);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            loadFrame = (LoadFrameLayout) view.findViewById(R.id.loadFrameLayout);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

            adapter = new AssetHistoryAdapter(getActivity(), assets);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Must follow adapter creation, because setupListeners calls adapter.setListener.
            setupListeners();
        } catch (Exception e) {
        }

    }


}
