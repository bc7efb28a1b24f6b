package taskmanager.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** Task Manager tile -> new task -> label picker -> add: the typed label is stored remotely, the picker lists it and picking it labels the task. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class NewLabelActivityTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void savedLabelIsListedInThePickerAndPicked() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 33",
                "click Task Manager", "click my_fab", "click txt_tap_label", "click btn_add",
                "type edt_label_name Key accounts", "click menu_save"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals(1, FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskLabelList)
                .whereEqualTo("title", "Key accounts").get().getResult().getDocuments().size()));
        assertEquals(1, FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskLabelList)
                .whereEqualTo("title", "Key accounts").get().getResult().getDocuments().size());

        for (String line : new String[]{"click txt_tap_label", "click Key accounts"}) phone.play(line);
        assertEquals(WorkManagementTaskActivity.class, phone.current().getClass());
        assertEquals("Key accounts", ((TextView) phone.current().findViewById(R.id.edt_label)).getText().toString());
    }
}
