/*
 * Hosts one MainTabsFragment under a toolbar. onCreate reads an optional appName extra and
 * passes it to setupToolbar as the title. On first creation it then adds the fragment to the
 * R.id.fragment container. The toolbar's home button closes the activity.
 */
package report;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.followup2.MainTabsFragment;

import app.screens.BaseActivity;

public class SalesDashboardActivity extends BaseActivity {
    public String appName;
    public FragmentManager fragmentManager;

    /**
     * Leaves appName null when the intent has no extras or no appName key. Any exception is
     * swallowed, so setupToolbar may receive null.
     */
    public final void readAppName()
    {
        try{
            Bundle bundle = getIntent().getExtras();
            if(bundle!=null){
                appName=bundle.getString("appName");
            }

        }catch (Exception e){

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        readAppName();
        this.setupToolbar(appName);
        fragmentManager=getSupportFragmentManager();
        if (savedInstanceState == null) {
            FragmentTransaction transaction=fragmentManager.beginTransaction();
            // The fragment is added in the same transaction that is committed right after.
            transaction.add(R.id.fragment,new MainTabsFragment());
            transaction.commit();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        if(id== android.R.id.home){
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
