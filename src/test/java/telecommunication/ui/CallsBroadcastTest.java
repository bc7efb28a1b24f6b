package telecommunication.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.TempFileStore;
import lanvotra.ui.Phone;

/** The Calls tile's broadcast: the picker hands on type 30, whose compose screen has Text and Voice pages and sends. */
@RunWith(RobolectricTestRunner.class)
public class CallsBroadcastTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void broadcastFromCallsTileIsComposedAndSent() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        TeleCommunicationHomeActivity home = Robolectric.buildActivity(TeleCommunicationHomeActivity.class).setup().get();
        home.findViewById(R.id.menu_item_broadcast).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(30, picker.getIntExtra("type", 0));

        // what the member picker leaves behind and hands on: two typed numbers
        new TempFileStore(RuntimeEnvironment.getApplication()).saveAllData(null, null, null, null,
                new ArrayList<>(Arrays.asList("919000000002", "919000000003")));
        Intent picked = new Intent(picker).putExtra("size", "2");
        TeleNewCampaig2Activity compose = Robolectric.buildActivity(TeleNewCampaig2Activity.class, picked).setup().get();
        ViewPager pages = compose.findViewById(R.id.viewpager);
        assertEquals("Text", pages.getAdapter().getPageTitle(0));
        assertEquals("Voice", pages.getAdapter().getPageTitle(1));

        ((TextView) pages.getChildAt(0).findViewById(R.id.edt_agenda)).setText("Price update");
        ((TextView) pages.getChildAt(0).findViewById(R.id.brodcast_edt_mssg)).setText("New prices from Monday");
        shadowOf(compose).clickMenuItem(R.id.menu_save);
        Phone.waitFor("the campaign", () -> "Campaign created successfully.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
