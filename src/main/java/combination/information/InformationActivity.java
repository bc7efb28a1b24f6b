/*
 * Information module home (dashboard tile com.norrorex.information): hosts the knowledge
 * repository and gallery tabs (app.knowledge.KnowledgeTabsFragment) under a toolbar titled with
 * the "appName" extra, like the communication module's CommunicationActivity.
 */
package combination.information;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.knowledge.KnowledgeTabsFragment;
import app.screens.BaseActivity;

public class InformationActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        initToolbar("" + getIntent().getStringExtra("appName"));
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            fm.add(R.id.fragment, new KnowledgeTabsFragment());
        }
        fm.commit();
    }
}
