package app.conference;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import common.roomdb.CommonRoomDBManager;
import lanvotra.ui.Phone;
import common.roomdb.tables.PelneVexGroupsT;
import taskmanager.roomdb.converters.FirestoreConstants;

/** Communication -> Teams: members picked, a name typed, Submit stores the team; an empty name is refused. */
@RunWith(RobolectricTestRunner.class)
public class TeamCreateTest {

    @After
    public void forget() {
        CommonRoomDBManager.getInstance(RuntimeEnvironment.getApplication()).close();
        Phone.forget();
    }

    private static int teams() {
        int n = 0;
        for (QueryDocumentSnapshot ignored : FirestoreConstants.getInstance().getDocument(FirestoreConstants.contactGroupMgmtList).get().getResult()) n++;
        return n;
    }

    @Test
    public void pickedMembersBecomeANamedTeam() throws Exception {
        Phone.fresh();
        Phone.signedIn("nisha", "Nisha@123");
        Intent download = new Intent(RuntimeEnvironment.getApplication(), common.services.HierarchyDownloadService.class);
        Robolectric.buildService(common.services.HierarchyDownloadService.class, download).create().get().onHandleIntent(download);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme_NoActionBar);
        ContactGroupsFragment teams = new ContactGroupsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, teams).commitNow();

        teams.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("members", "7102"));
        Phone.waitFor("the team dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.btn_Submit).performClick();
        assertEquals(0, teams());
        ((EditText) dialog.findViewById(R.id.edt_idea)).setText("Ward Team");
        dialog.findViewById(R.id.btn_Submit).performClick();
        Phone.waitFor("the team", () -> teams() == 1);
        for (QueryDocumentSnapshot doc : FirestoreConstants.getInstance().getDocument(FirestoreConstants.contactGroupMgmtList).get().getResult()) {
            assertEquals("Ward Team", doc.toObject(PelneVexGroupsT.class).getGrpName());
        }
    }
}
