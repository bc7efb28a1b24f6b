/*
 * Shows an AttendanceListFragment under a toolbar titled with the "appName" extra. onCreate reads
 * the extras and builds locationClient before setupToolbarAndFragment, which needs appName.
 * connect() is then called on locationClient in onStart.
 */
package attendance.ui;

import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.UserSession;

import com.norrorex.on.R;

import app.location.LocationActivity;

import app.ui.pickers.AttendanceListFragment;
import app.ui.pickers.LeaveRequestFragment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;

public class AttendanceHomeActivity extends LocationActivity
{
	public Toolbar toolbar;
	public AttendanceListFragment homeFragment;
	public String appName,userId;
	/**
	 * Kept only when there are no extras; getInt returns 0 for a missing "type" key.
	 */
	public int type=1;

	/**
	 * Built in readExtrasAndBuildLocation from the GoogleApiClient.Builder builder; it stays null if that method
	 * throws before builder.build().
	 */
	public GoogleApiClient locationClient;

	@Override public void onLocationChanged(Location location)
	{
		super.onLocationChanged(location);
		location.getLatitude();
		location.getLongitude();
		location.getProvider();
		location.getAccuracy();
	}
	public final void setupToolbarAndFragment()
	{
		toolbar=findViewById(R.id.toolbar);
		toolbar.setTitle(appName);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		FragmentManager fragmentManager=getSupportFragmentManager();
		FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
		homeFragment=new AttendanceListFragment();
		// replace, not add, so any fragment already in the container, such as one restored on
		// recreation, is removed first.
		fragmentTransaction.replace(R.id.fragment,homeFragment);
		fragmentTransaction.commit();
	}
	public final void readExtrasAndBuildLocation()
	{
		try
		{
			Bundle bundle=getIntent().getExtras();
			if(bundle!=null)
			{
				appName=bundle.getString("appName");
				userId=bundle.getString("id");
				bundle.getString("name");
				type=bundle.getInt("type");
			}
			GoogleApiClient.Builder builder=new GoogleApiClient.Builder(this);
			builder.addApi(Places.GEO_DATA_API);
			builder.addApi(Places.PLACE_DETECTION_API);
			locationClient=builder.build();
		}
		catch(Exception e){}
	}
	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attendance_home);
		UserSession.getInstance(getApplicationContext());
		readExtrasAndBuildLocation();
		setupToolbarAndFragment();
	}
	@Override public void onStart()
	{
		super.onStart();
		locationClient.connect();
	}
	@Override public void onDestroy()
	{
		super.onDestroy();
		locationClient.disconnect();
	}
	@Override public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_attendance_home,menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			case R.id.menu_leave:
			{
				toolbar.setTitle(item.getTitle());
				getSupportFragmentManager().beginTransaction().replace(R.id.fragment,new LeaveRequestFragment()).commit();
				return true;
			}
			case android.R.id.home:
			{
				finish();
				// Returning true marks the up press as handled once finish has been called.
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
