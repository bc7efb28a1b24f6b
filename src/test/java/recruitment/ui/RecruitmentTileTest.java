package recruitment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import lanvotra.ui.NewDashboardNavigationActivity1;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** From the Recruitment tile: a person with a new label, the Label tab lists it, and a visit's stage update shows on the row. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class RecruitmentTileTest {

    @After
    public void forget() {
        System.clearProperty("gps.fix");
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void labelledPersonIsListedAndItsStageUpdated() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Phone.syncMasters();   // the recruitment stages
        System.setProperty("gps.fix", "17.4475,78.3763");
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NewDashboardNavigationActivity1.class));
        phone.settle();
        for (String line : new String[]{"click btn_cancel", "click btn_cancel", "scroll recyclerView_apps 30",
                "click Recruitment", "allow", "click my_fab", "allow", "type edt_cust_name Priya Nair",
                "type edt_contact_number 9876500011", "click edt_label", "click btn_add", "type edt_label_name Java hiring",
                "click menu_save", "click edt_label", "click Java hiring", "click menu_save", "click Label"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("Created Successfully", ShadowToast.getTextOfLatestToast()));
        Phone.until(phone, () -> texts(phone.current().getWindow().getDecorView()).contains("txt_count|Java hiring"));
        assertEquals("Created Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(phone.current().getWindow().getDecorView()).contains("txt_count|Java hiring"));
        for (String line : new String[]{"click Persons", "click Priya Nair", "allow", "allow", "click lead_start", "click Priya Nair", "click lead_end", "click Interviewed", "click Interested",
                "type edt_remarks Cleared round one", "click btn_Submit"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("Visit updated", ShadowToast.getTextOfLatestToast()));
        Phone.until(phone, () -> texts(phone.current().getWindow().getDecorView()).contains("txt_stage|Interviewed, App"));
        assertEquals("Visit updated", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(phone.current().getWindow().getDecorView()).contains("txt_stage|Interviewed, App"));
    }

    /** A busy phone whose database reads take a second: a second person with the same number is still refused. */
    @Test
    public void slowDuplicateLookupStillRefusesTheSameNumber() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 27", "click Recruitment", "allow", "click my_fab", "allow",
                "type edt_cust_name Arjun Das", "type edt_contact_number 9876500033", "click menu_save", "click my_fab",
                "type edt_cust_name Arjun Rao", "type edt_contact_number 9876500033"}) phone.play(line);
        Phone.slowReads();
        int toasts = ShadowToast.shownToastCount();
        phone.play("click menu_save");
        Phone.until(phone, () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("1.Contact Number already existed.", ShadowToast.getTextOfLatestToast());
    }

    /** Each text view's id name and text ("id|text"); a label row is told by the count view beside its title. */
    private static java.util.List<String> texts(View v) {
        java.util.List<String> all = new java.util.ArrayList<>();
        if (v instanceof TextView && v.getId() != View.NO_ID) {
            String id = v.getResources().getResourceEntryName(v.getId());
            all.add(id + "|" + ((TextView) v).getText());
            if (id.equals("txt_title") && v.getParent() instanceof ViewGroup
                    && ((ViewGroup) v.getParent()).findViewById(com.norrorex.on.R.id.txt_count) != null) {
                all.add("txt_count|" + ((TextView) v).getText());
            }
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return all;
    }
}
