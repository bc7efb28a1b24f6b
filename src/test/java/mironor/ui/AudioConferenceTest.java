package mironor.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import app.util.TempFileStore;
import lanvotra.ui.Phone;

/** A conference started with two typed numbers runs; its dashboard's unmute-all and mute-all act on the members. */
@RunWith(RobolectricTestRunner.class)
public class AudioConferenceTest {

    @After
    public void forget() {
        Phone.forget();
    }

    private static String speakers(ConferenceRunningDashboardActivity dashboard) {
        RecyclerView cards = dashboard.findViewById(R.id.recyclerView_headers);
        View card = cards.getChildAt(2);
        return card == null ? "" : ((TextView) card.findViewById(R.id.txt_count)).getText().toString();
    }

    @Test
    public void startedConferenceRunsAndMuteAllActions() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        // what the member picker leaves behind: two typed numbers
        new TempFileStore(RuntimeEnvironment.getApplication()).saveAllData(null, null, null, null,
                new ArrayList<>(Arrays.asList("919000000002", "919000000003")));
        Intent picked = new Intent().putExtra("size", "2").putExtra("type", 3).putExtra("mssg", "").putExtra("file", "");
        NewConferenceActivity form = Robolectric.buildActivity(NewConferenceActivity.class, picked).setup().get();
        Phone.waitFor("the picked numbers", () -> "919000000002,919000000003".equals(form.getLocation()));

        ((TextView) form.findViewById(R.id.edt_agenda)).setText("Weekly sales review");
        ((TextView) form.findViewById(R.id.edt_moderator)).setText("");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        assertEquals("Please enter valid Moderator mobile number.", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.edt_moderator)).setText("9000000001");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        Phone.waitFor("the conference", () -> "Conference started.".equals(ShadowToast.getTextOfLatestToast()));

        org.robolectric.android.controller.ActivityController<ConferenceRunningDashboardActivity> running =
                Robolectric.buildActivity(ConferenceRunningDashboardActivity.class).setup();
        ConferenceRunningDashboardActivity dashboard = running.get();
        Phone.waitFor("the moderator speaking", () -> speakers(dashboard).equals("1"));
        dashboard.findViewById(R.id.img_unmute_all).performClick();
        Phone.waitFor("everyone speaking", () -> speakers(dashboard).equals("3"));
        dashboard.findViewById(R.id.img_mute_all).performClick();
        Phone.waitFor("members muted", () -> speakers(dashboard).equals("1"));
        running.pause().stop().destroy(); // the user leaves the dashboard, whose refresh timer then stops
    }
}
