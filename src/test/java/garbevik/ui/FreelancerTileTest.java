package garbevik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

/** From the Freelancers tile: a candidate (name required) lists under leads, its stage update makes it a partner, whose details open and edit. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class FreelancerTileTest {

    @After
    public void forget() {
        System.clearProperty("gps.fix");
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void candidateBecomesPartnerAndIsEdited() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Phone.syncMasters();   // the FL recruitment stages
        System.setProperty("gps.fix", "17.4475,78.3763");
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NewDashboardNavigationActivity1.class));
        phone.settle();
        for (String line : new String[]{"click btn_cancel", "click btn_cancel", "scroll recyclerView_apps 16",
                "click Freelancers", "allow", "click my_fab", "allow", "type edt_contact_number 9876500021", "click menu_save"}) phone.play(line);
        assertEquals("Please enter Candidate Name", ShadowToast.getTextOfLatestToast());
        for (String line : new String[]{"type edt_cust_name Kiran Rao", "click menu_save"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("Created Successfully", ShadowToast.getTextOfLatestToast()));
        assertEquals("Created Successfully", ShadowToast.getTextOfLatestToast());
        for (String line : new String[]{"click 1, Kiran Rao", "allow", "click lead_start", "click 1, Kiran Rao", "click lead_end", "click Onboarded", "click Closed",
                "type edt_remarks Joined as partner", "click btn_Submit", "click Partners"}) phone.play(line);
        Phone.until(phone, () -> phone.current() instanceof FreeLancerHomeActivity);
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "Onboarded, App") != null);
        assertTrue(phone.current() instanceof FreeLancerHomeActivity);
        assertNotNull(Phone.findText(phone.current().getWindow().getDecorView(), "Onboarded, App"));
        for (String line : new String[]{"click 1, Kiran Rao"}) phone.play(line);
        Phone.until(phone, () -> phone.current() instanceof FreeLancerDetailsActivity);
        assertTrue(phone.current() instanceof FreeLancerDetailsActivity);
        for (String line : new String[]{"click Edit", "type edt_company Acme Works", "click menu_save"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("Updated Successfully", ShadowToast.getTextOfLatestToast()));
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
    }
}
