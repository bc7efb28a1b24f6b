/*
 * Shows a HierarchyFragment filtered by the "filterType" extra, titled with that same value.
 * readFilterType must run before setupViews because both the title and the fragment's "name"
 * argument use the field it sets.
 */
package jalvilia.chatui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.hierarchy.ui.HierarchyFragment;

import com.norrorex.on.R;

public class HierarchyFilterWiseActivity extends AppCompatActivity {

    public String filterType;
    public Toolbar toolbar;
    public HierarchyFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        readFilterType();
        setupViews();
    }

    public final void setupViews(){
        toolbar=findViewById(R.id.toolbar);
        // String concatenation turns a missing extra into the title "null" instead of throwing.
        toolbar.setTitle(""+filterType);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        fragment=new HierarchyFragment();

        Bundle bundle=new Bundle();
        // Sends viewType 1 and the filter name to the fragment.
        bundle.putInt("viewType",1);

        bundle.putString("name",filterType);
        fragment.setArguments(bundle);
        transaction.replace(R.id.fragment,fragment);
        transaction.commit();
    }

    public final void readFilterType(){
        try {
            Bundle bundle = getIntent().getExtras();
            if(bundle!=null){
                this.filterType=bundle.getString("filterType");
            }
        }catch (Exception e){}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        int id=menuItem.getItemId();
        switch (id){
            // Up navigation simply closes the screen.
            case android.R.id.home:finish();break;
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
