package com.norrorex.hierarchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** Admin -> Org Chart Builder: a person's level opens, the editor saves a new designation on the server, Refresh shows it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class OrgChartTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    /** The designation line of the chart row showing that name, or null. */
    private static String designation(PhoneSession phone, String name) {
        RecyclerView list = ((HierarchyEditoreActivity) phone.current()).pagerAdapter.orgChartFragment.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.txt_name)).getText().toString()))
                return ((TextView) list.getChildAt(i).findViewById(R.id.txt_design)).getText().toString();
        }
        return null;
    }

    @Test
    public void editedDesignationIsSavedAndShownAfterRefresh() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"click Admin", "click Org Chart Builder", "click Asha Rao"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("Support Agent, 9000000003", designation(phone, "Meena Iyer")));
        assertEquals("Support Agent, 9000000003", designation(phone, "Meena Iyer"));

        for (String line : new String[]{"click img_call in Meena Iyer", "type edt_emp_desig Team Lead",
                "click btn_save", "click menu_refresh"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("Team Lead, 9000000003", designation(phone, "Meena Iyer")));
        assertEquals("Team Lead, 9000000003", designation(phone, "Meena Iyer"));
    }

    @Test
    public void designationAddedFromTheEditorReachesTheServer() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"click Admin", "click Org Chart Builder", "click Asha Rao",
                "click img_call in Meena Iyer", "click add_desg", "type edt_idea Regional Head",
                "click btn_add", "click btn_Submit"}) phone.play(line);
        Phone.until(phone, () -> org.robolectric.shadows.ShadowToast.showedToast("Designations added successfully."));
        assertTrue("no toast: Designations added successfully.", org.robolectric.shadows.ShadowToast.showedToast("Designations added successfully."));
    }
}
