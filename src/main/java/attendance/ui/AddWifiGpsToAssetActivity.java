/*
 * Lets the user attach an address taken from the current location to an asset, or, with type 4, to
 * an asset picked from a list. onCreate reads extras and preferences in initData, then setupViews
 * and setupClickListeners shape the screen from type and assetHierarchy. onLocationChanged stores
 * each fix and fills addressEdit once. Picking an asset runs a view-model query whose rows show
 * that asset's existing address. When assetHierarchy is "2", the result also records in the
 * "asset_dist" preference whether the current fix lies within 5000 m of the asset. The options
 * menu runs validation, refreshes the asset list from the server, or closes the screen.
 */
package attendance.ui;

import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.location.places.Place;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.picker.MasterPickerDialog;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.Preferences;
import app.util.AppUtils;
import app.util.UserSession;

import attendance.roomdb.tables.EltaBexT;

import app.network.ApiResponse;
import download.util.Logger;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.db.tables.AssetDataT;
import common.db.tables.HierarchyEmployeT;
import common.db.tables.MastersT;

import app.location.LocationActivity;

import app.viewmodel.EltaBexViewModel;
import app.ui.pickers.HierarchyPickerDialog;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;

import java.util.ArrayList;
import java.util.List;

public class AddWifiGpsToAssetActivity extends LocationActivity implements StatusListener
{
	public Toolbar toolbar;
	public EditText addressEdit,existingAddressEdit;
	public EditText assetNameEdit;
	/**
	 * Built in initData from the GoogleApiClient.Builder builder; connect() is called on it in onStart and disconnect() in onStop.
	 */
	public GoogleApiClient apiClient;
	/**
	 * Holds the latest fix from onLocationChanged; both stay 0.0 until a fix arrives, and
	 * isWithinDistance measures from them.
	 */
	public double latitude,longitude;
	public LoadFrameLayout loadFrameLayout;
	// address is looked up only for the first location fix
	public boolean fetchAddress=true;



	public String userName;
	/**
	 * Comes from the "type" extra; 4 turns on the asset picker and the asset-name check in
	 * validateAndSave, and other values leave only the address.
	 */
	public int type;
	public EltaBexViewModel viewModel;
	public LinearLayout assetLayout;
	/**
	 * "2" (compared ignoring case) makes the picker list stored assets; any other or missing value
	 * lists hierarchy employees with empType '3'.
	 */
	public String assetHierarchy;
	/**
	 * Replaced by every view-model result; its first row feeds the existing-address display.
	 */
	public List<EltaBexT> eltaBexList=new ArrayList<>();
	public TextView existingAssetText;
	public String assetName=null;
	private LiveData<List<EltaBexT>> assetLive;

	/**
	 * Every fix updates latitude and longitude, but the address lookup and loading overlay run
	 * only while fetchAddress is true; a latitude of exactly 0 takes the same path as no
	 * connection and shows the internet toast.
	 */
	@Override public void onLocationChanged(Location location)
	{
		super.onLocationChanged(location);
		try
		{

			latitude=location.getLatitude();
			longitude=location.getLongitude();
			location.getProvider();
			location.getAccuracy();

			if(AppUtils.isNetworkConnected(getApplicationContext()) && latitude!=0 && fetchAddress)
			{
				loadFrameLayout.showLoading();
				String address=AppUtils.getAddressFromLocation(getApplicationContext(), latitude, longitude);
				addressEdit.setText(address);
				loadFrameLayout.showContent();
			}
			else if(fetchAddress){AppUtils.showCenterToast(getApplicationContext(),"Please check Internet"); loadFrameLayout.showContent();}
			else return;

			// Also reached after the toast, so a first fix without network is not retried, and
			// later fixes only move latitude and longitude.
			fetchAddress=false;
		}
		catch(Exception e){loadFrameLayout.showContent(); Logger.logException(e);}
	}

	/**
	 * Reused across picker taps; it is cleared before each fill so entries don't pile up, and the
	 * dialog receives a copy.
	 */
	public final List<Object> masterList=new ArrayList<>();
	/**
	 * Request code that onActivityResult must see before it accepts a place result.
	 */
	public int placePickerRequest=21;





	/**
	 * initData must run before setupViews and setupClickListeners, because both branch on type,
	 * userName and assetHierarchy read there; the loading overlay stays until an address lookup or
	 * a place result calls showContent.
	 */
	@Override public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		initData();
		setContentView(R.layout.activity_addgpstoasset);
		viewModel= ViewModelProviders.of(this).get(EltaBexViewModel.class);
		setupViews();
		setupClickListeners();
		loadFrameLayout.showLoading();
	}
	// great-circle distance from the current location, compared in metres
	public Boolean isWithinDistance(double cusLat,double cusLon,float variationInMts)
	{
		try
		{
			double lat1=latitude;
			double lon1=longitude;
			double lat2=cusLat;
			double lon2=cusLon;
			// Spherical law of cosines: the cosine of the central angle comes from both latitudes
			// and the longitude difference, and acos turns it back into degrees of arc.
			double theta=lon1-lon2;
			double distance= Math.sin(Math.toRadians(lat1))*Math.sin(Math.toRadians(lat2));
			distance+= Math.cos(Math.toRadians(lat1))*Math.cos(Math.toRadians(lat2))* Math.cos(Math.toRadians(theta));
			distance= Math.toDegrees(Math.acos(Math.min(1.0, distance)));
			// One degree of arc gives 60 × 1.1515 = 69.09 miles, then 111.19 km, about 111,189 m,
			// so the picker's 5000 m limit equals roughly 0.045 degrees of arc.
			distance = distance * 60 * 1.1515;
			//force miles -> km
			distance = distance * 1.609344;
			//force km -> meters
			distance*=1000;
			return distance<= variationInMts;
		}
		catch(Exception el){return false;}
	}

	/**
	 * The toolbar title is set only when userName is valid, and addressEdit is not focusable, so
	 * its text comes only from a location fix or a place result; the existing-address views stay
	 * hidden until a picked asset has stored rows.
	 */
	public final void setupViews()
	{
		toolbar= findViewById(R.id.toolbar);
		if(AppUtils.isValidString(userName))toolbar.setTitle(userName);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		addressEdit= findViewById(R.id.edt_address);
		assetNameEdit= findViewById(R.id.edt_asert_name2);
		existingAddressEdit= findViewById(R.id.edt_exist_address);
		existingAssetText= findViewById(R.id.text_exstAsset);
		loadFrameLayout= findViewById(R.id.loadFrameLayout);
		assetLayout=findViewById(R.id.id_astLay);
		loadFrameLayout.showLoading();
		addressEdit.setFocusable(false);
		existingAddressEdit.setVisibility(View.GONE);
		existingAssetText.setVisibility(View.GONE);
		// For type 4 the name field acts as a dropdown: no keyboard and no focus, and a tap opens
		// the picker wired in setupClickListeners.
		if(type==4) {
			assetLayout.setVisibility(View.VISIBLE);
			assetNameEdit.setHint("Select Asset");
			assetNameEdit.setClickable(true);
			assetNameEdit.setFocusable(false);
			assetNameEdit.setInputType(InputType.TYPE_NULL);
			assetNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_drop_down, 0);
		}

	}


	/**
	 * For type 4 the asset name must be non-empty, otherwise a toast and an early return; after
	 * that, a valid address returns quietly and an empty one shows the address toast. Type 0 skips
	 * the asset check entirely.
	 */
	public final void validateAndSave()
	{
		String address=addressEdit.getText().toString();
		Preferences.getInstance(getApplicationContext()).getString2("asset_dist");
		if(type!=0) {
			if(type == 4) {
				assetName = assetNameEdit.getText().toString();
				if(!AppUtils.isValidString(assetName))
				{AppUtils.showCenterToast(getApplicationContext(),"Please Select AssetName"); return;}
				assetNameEdit.getTag().toString();
				AppUtils.isValidString(userName);
			}
		}
		if(AppUtils.isValidString(address))return;
		else AppUtils.showCenterToast(getApplicationContext(),"Please Select address");
	}



	/**
	 * The name field gets a listener only for type 4. Both picker branches put the chosen name in
	 * the text and its id in the tag, which validateAndSave reads, and then observe stored asset
	 * points for that name/id pair.
	 */
	public final void setupClickListeners()
	{
		try
		{

			ImageView img= findViewById(R.id.img_map);
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
			if(type==4)
			{
				if(AppUtils.isValidString(assetHierarchy) && assetHierarchy.equalsIgnoreCase("2"))
				{
					assetNameEdit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v)
						{
							// Stored assets become MastersT name/id pairs, the shape
							// MasterPickerDialog accepts.
							ArrayList<Object> list = ContentDataStore.getInstance(getApplicationContext()).queryObjects(ContentUris2.assetApiUri, null, new AssetDataT());
							masterList.clear();
							for (int i = 0; i < list.size(); i++) {
								MastersT m = new MastersT();
								AssetDataT asset = (AssetDataT) list.get(i);
								m.setMasterName(asset.getAssetName());
								m.setMasterId(asset.getAssetId());
								masterList.add(m);
							}
							FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
							MasterPickerDialog dialog = new MasterPickerDialog();
							dialog.setData("Assets", new ArrayList<>(masterList));
							dialog.setListener(new MasterPickerDialog.MasterSelectListener()
							{
								@Override public void onSelect(MastersT master)
								{
									try
									{
										assetNameEdit.setText(""+master.getMasterName());
										assetNameEdit.setTag(""+master.getMasterId());
										// The activity is the lifecycle owner, so LiveData stops
										// delivering once it is destroyed.
										if(assetLive!=null)assetLive.removeObservers(AddWifiGpsToAssetActivity.this);
										assetLive=viewModel.getAssetsLiveBetween(master.getMasterName(),master.getMasterId());
										assetLive.observe(AddWifiGpsToAssetActivity.this, new Observer<List<EltaBexT>>() {
											@Override
											public void onChanged(final List<EltaBexT> astList) {
												eltaBexList = astList;
												if(!astList.isEmpty())
												{
													runOnUiThread(new Runnable() {
														@Override
														public void run() {
															existingAddressEdit.setFocusable(false);
															existingAddressEdit.setVisibility(View.VISIBLE);
															existingAssetText.setVisibility(View.VISIBLE);
															existingAddressEdit.setText(eltaBexList.get(0).getAssetAddress());
															if(AppUtils.isValidString(astList.get(0).getLat())){
																double lat=Double.parseDouble(astList.get(0).getLat());
																double lon=Double.parseDouble(astList.get(0).getLon());
																// "2" marks the asset's first stored point as more
																// than 5000 m from the current fix and "1" as within
																// it; an asset with no stored points also gets "1".
																// Coordinates are parsed only when lat is a valid
																// string.
																if(!isWithinDistance(lat,lon,5000))
																Preferences.getInstance(getApplicationContext()).putString("asset_dist", "2");
																else Preferences.getInstance(getApplicationContext()).putString("asset_dist", "1");

															}
															else Preferences.getInstance(getApplicationContext()).putString("asset_dist", "1");
														}
													});
												}
												else
												{
													runOnUiThread(new Runnable() {
														@Override
														public void run() {
															try {
																existingAddressEdit.setVisibility(View.GONE);
																existingAssetText.setVisibility(View.GONE);
																Preferences.getInstance(getApplicationContext()).putString("asset_dist", "1");
															}
															catch (Exception e){}

														}
													});
												}
											}
										});
									}
									catch (Exception e)
									{
										Logger.logException(e);
									}
								}
							});
							dialog.show(ft, "dialog");
						}
					});
				}
				else {
					assetNameEdit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								// Lists only employees with empType '3'; unlike the asset branch,
								// this path never writes asset_dist.
								ArrayList<Object> list = ContentDataStore.getInstance(getApplicationContext()).queryObjects(ContentUris2.hierarchyEmployeeUri, "empType ='3'", new HierarchyEmployeT());
								FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
								HierarchyPickerDialog dialog = new HierarchyPickerDialog();
								dialog.setData("Asset Hierarchy", list);
								dialog.setSelectListener(new HierarchyPickerDialog.HierarchySelectListener() {
									@Override
									public void onEmployeeSelected(final HierarchyEmployeT employee) {
										try {
											assetNameEdit.setText("" + employee.getEmpName());
											assetNameEdit.setTag("" + employee.getEmpId());
											if(assetLive!=null)assetLive.removeObservers(AddWifiGpsToAssetActivity.this);
											assetLive=viewModel.getAssetsLiveBetween(employee.getEmpName(), employee.getEmpId());
											assetLive.observe(AddWifiGpsToAssetActivity.this, new Observer<List<EltaBexT>>() {
												@Override
												public void onChanged(final List<EltaBexT> astList) {
													eltaBexList = astList;
													if (!astList.isEmpty()) {
														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																try {
																	existingAddressEdit.setFocusable(false);
																	existingAddressEdit.setVisibility(View.VISIBLE);
																	existingAssetText.setVisibility(View.VISIBLE);
																	existingAddressEdit.setText(eltaBexList.get(0).getAssetAddress());


																}
																catch (Exception e){}
															}
														});
													} else {
														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																try {
																	existingAddressEdit.setVisibility(View.GONE);
																	existingAssetText.setVisibility(View.GONE);

																}
																catch (Exception e){}
															}
														});
													}
												}
											});
										}
										catch (Exception e)
										{
										}
									}
								});
								dialog.show(ft, "dialog");
							}
							catch (Exception e){}
						}
					});
				}
			}

		}
		catch (Exception e){}

	}


	/**
	 * Builds apiClient and reads userName and type from the extras; without extras, type stays 0
	 * and userName stays null, so setupViews leaves the default title. assetHierarchy comes from
	 * the "asset_hirechy" preference.
	 */
	public final void initData()
	{
		GoogleApiClient.Builder builder=new GoogleApiClient.Builder(this);
		builder.addApi(Places.GEO_DATA_API);
		builder.addApi(Places.PLACE_DETECTION_API);
		apiClient=builder.build();
		UserSession.getInstance(this);

		Bundle bundle=getIntent().getExtras();
		if(bundle!=null)
		{
			bundle.getString("userId");
			 userName=bundle.getString("userName");
			 type=bundle.getInt("type");
		}
		assetHierarchy=Preferences.getInstance(getApplicationContext()).getString2("asset_hirechy");
		Preferences.getInstance(getApplicationContext()).getString2("asset_track");
	}

	@Override public void onStart()
	{
		super.onStart();
		apiClient.connect();
	}
	@Override public void onResume()
	{
		super.onResume();
	}
	@Override public void onStop()
	{
		super.onStop();
		apiClient.disconnect();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			case android.R.id.home:
			{
				finish();
				break;
			}
			case R.id.menu_save:
			{
				validateAndSave();

				break;
			}
			case R.id.menu_refresh:
			{
				if(AppUtils.isNetworkConnected(getApplicationContext()))
				{
					// Stored assets are cleared before the request; its status comes back to
					// onStatusChanged with type 2.
					ContentDataStore.getInstance(getApplicationContext()).deleteRows(ContentUris2.assetApiUri,null);
					ServerRequestTask.newInstance().executeWithDialog(AddWifiGpsToAssetActivity.this, AppConfig.getInstance().assetListUrl,new RequestJsonBuilder(getApplicationContext()).buildUserTypeJson(),true,AddWifiGpsToAssetActivity.this,new ServerSyncHandler(),2);
				}
				else AppUtils.showCenterToast(getApplicationContext(),"No internet connection.");
				break;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override public boolean onCreateOptionsMenu(Menu menu)
	{
		// Search is hidden and refresh shown; save keeps whatever visibility the menu resource
		// gives it.
		getMenuInflater().inflate(R.menu.menu_search_save_refresh,menu);
		MenuItem search=menu.findItem(R.id.menu_search);
		MenuItem refresh=menu.findItem(R.id.menu_refresh);
		menu.findItem(R.id.menu_save);
		search.setVisible(false);
		refresh.setVisible(true);
		return super.onCreateOptionsMenu(menu);
	}


	@Override public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Both code 21 and RESULT_OK are required; the address becomes the result's name, a
		// newline, then getAddress().
		if(requestCode==placePickerRequest && resultCode==RESULT_OK)
		{
			loadFrameLayout.showContent();
			Place result=PlacePicker.getPlace(data,this);
			String location=String.format("%s",result.getName())+"\n"+String.format("%s",result.getAddress());
			addressEdit.setText(""+location);
		}
	}

	@Override public void onDestroy()
	{
		super.onDestroy();
		Preferences preferences=Preferences.getInstance(getApplicationContext());
		// Resets "geo_distance" to "0" each time the activity is destroyed.
		preferences.putString("geo_distance","0");
	}

	/**
	 * The type parameter hides the field of the same name; only successful responses of type 1
	 * show their message, so the refresh, sent as type 2, shows nothing here.
	 */
	@Override public void onStatusChanged(ApiResponse response, int type)
	{
		if(response.isSuccess())
		{
			if(type==1) AppUtils.showCenterToast(getApplicationContext(),response.getMessage());
		}
	}
}
