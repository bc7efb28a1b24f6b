package kr.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.norrorex.on.R;

import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** From the dashboard's Knowledge tile, as the start command plays it: a file uploaded with its name lists, a label made lists.
 * (The Gallery tile opens the same dashboard, whose upload button opens this upload screen without a label.) */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class KnowledgeTileFlowTest {

    @After
    public void forget() {
        System.clearProperty("multipicker.file");
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    private static void picks(String name, byte[] content) throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(picked.toPath(), content);
        System.setProperty("multipicker.file", picked.getPath());
    }

    @Test
    public void fileUploadedUnderLabelListsInItsMoreList() throws Exception {
        picks("prices.txt", "Dealer prices".getBytes());
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 22", "click Knowledge", "click txt_more", "click my_file", "click menu_save");
        assertEquals("Enter File Name", ShadowToast.getTextOfLatestToast());
        TileFlow.play(phone, "click txt_pick_file", "type edt_file_name Price list", "click menu_save");
        Phone.until(phone, () -> java.util.Objects.equals("File Uploaded.", ShadowToast.getTextOfLatestToast()));
        assertEquals("File Uploaded.", ShadowToast.getTextOfLatestToast());
        TileFlow.play(phone, "back", "click txt_more");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Price list"));
        assertTrue(TileFlow.shown(phone).contains("Price list"));
    }

    @Test
    public void labelCreatedUnderLabelListsByNameInItsMoreList() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 22", "click Knowledge", "click txt_more", "click my_label", "type edt_label_name Brochures", "click menu_save");
        Phone.until(phone, () -> java.util.Objects.equals("Label Created.", ShadowToast.getTextOfLatestToast()));
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Brochures"));
        assertEquals("Label Created.", ShadowToast.getTextOfLatestToast());
        assertTrue(TileFlow.shown(phone).contains("Brochures"));
    }

    @Test
    public void searchKeepsShowingOnlyMatchesAfterAFileIsAdded() throws Exception {
        picks("zeta.txt", "Zeta".getBytes());
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 22", "click Knowledge", "click menu_search", "type search_src_text Dealer",
                "click txt_more", "click my_file", "click txt_pick_file", "type edt_file_name Zeta notes", "click menu_save");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Zeta notes")); // listed in the label's More list
        TileFlow.play(phone, "back");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Dealer terms"));
        assertTrue(TileFlow.shown(phone).contains("Dealer terms"));
        assertFalse(TileFlow.shown(phone).contains("Zeta notes"));
    }

    @Test
    public void labelSearchInMoreListKeepsShowingOnlyMatchesAfterALabelIsAdded() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 22", "click Knowledge", "click txt_more", "click menu_search",
                "type search_src_text Dealer", "click my_label", "type edt_label_name Zeta", "click menu_save");
        Phone.until(phone, () -> stored("Zeta"));
        assertTrue(stored("Zeta"));
        phone.settle();
        assertTrue(TileFlow.shown(phone).contains("Dealer terms"));
        assertFalse(TileFlow.shown(phone).contains("Zeta"));
    }

    @Test
    public void recreatedDashboardShowsOneFileList() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 22", "click Knowledge");
        ActivityController<KRDashboardActivity> screen =
                Robolectric.buildActivity(KRDashboardActivity.class, phone.current().getIntent()).setup();
        screen.recreate(); // a rotation
        phone.settle();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment).count());
    }

    private static boolean stored(String labelName) {
        try (android.database.Cursor c = common.roomdb.CommonRoomDBManager.getInstance(RuntimeEnvironment.getApplication())
                .getOpenHelper().getReadableDatabase().query("SELECT 1 FROM kr_label_file_list WHERE name = ?", new Object[]{labelName})) {
            return c.moveToFirst();
        }
    }
}
