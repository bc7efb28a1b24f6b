/*
 * Hosts a GpsAssetFragment under a toolbar and hands it the launching intent's type, user id and
 * name. readIntentExtras runs before any title is chosen. MODE_ASSET_LIST gets the title "Visit
 * Punch" and MODE_HIERARCHY gets the same title prefixed with userName; that title is also passed
 * as the fragment's "title" argument.
 */
package attendance.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.screens.BaseActivity;

import com.norrorex.on.R;

import app.asset.GpsAssetFragment;

public class AttendanceFragmentActivity extends BaseActivity
{
	/**
	 * Kept only when there are no extras; getInt returns 0 for a missing "type" key.
	 */
	public int type= GpsAssetFragment.MODE_ASSET_LIST;
	public String userId,userName;
	public FragmentManager fragmentManager;

	public final void readIntentExtras()
	{
		try
		{
			Bundle bundle=getIntent().getExtras();
			if(bundle!=null)
			{
				type=bundle.getInt("type");
				userId=bundle.getString("userId");
				userName=bundle.getString("userName");
			}
		}
		catch(Exception e){}
	}
	@Override public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_toolbar_framelayout);
		readIntentExtras();
		if(type==GpsAssetFragment.MODE_ASSET_LIST)
		{
			setupToolbar("Visit Punch");
		}
		else if(type==GpsAssetFragment.MODE_HIERARCHY)
		{
			setupToolbar(userName+" Visit Punch");
		}
		fragmentManager=getSupportFragmentManager();
		if(savedInstanceState!=null) return;
		FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
		GpsAssetFragment fragment=new GpsAssetFragment();
		Bundle bundle=new Bundle();
		if(type==GpsAssetFragment.MODE_ASSET_LIST)
		{
			bundle.putString("title","Visit Punch");
		}
		else if(type==GpsAssetFragment.MODE_HIERARCHY)
		{
			bundle.putString("title",userName+" Visit Punch");
		}
		bundle.putInt("type",type);
		// String concatenation turns a missing id or name into the text "null" rather than a null
		// argument.
		bundle.putString("userId",""+userId);
		bundle.putString("userName",""+userName);
		fragment.setArguments(bundle);
		fragmentTransaction.add(R.id.fragment,fragment);
		fragmentTransaction.commit();
	}
}
