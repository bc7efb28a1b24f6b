package taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.room.paging.LimitOffsetDataSource;

import com.google.firebase.firestore.DocumentSnapshot;
import com.norrorex.on.R;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.meeting.LabelPickerDialog;
import app.util.UserSession;
import common.roomdb.CommonRoomDBManager;
import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.dao.TaskDao;
import taskmanager.roomdb.tables.TaskLabelT;

/** A label typed into the label screen is stored remotely and in the table the label picker reads; tapping it there picks it. */
@RunWith(RobolectricTestRunner.class)
public class NewLabelActivityTest {

    // Room refuses blocking queries on the main thread.
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void close() {
        io.shutdownNow();
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
    }

    @Test
    public void savedLabelIsListedForItsAppType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app, null);
        session.userId = "u-label";
        session.ownerId = "own-label";
        UserSession.instance = session;

        Intent intent = new Intent(app, NewLabelActivity.class).putExtra("appType", 7);
        NewLabelActivity screen = Robolectric.buildActivity(NewLabelActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edt_label_name)).setText("Key accounts");
        shadowOf(screen).clickMenuItem(R.id.menu_save);
        assertTrue(screen.isFinishing());

        String id = screen.label.getLabelId();
        DocumentSnapshot remote = FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.taskLabelList).document(id).get().getResult();
        assertEquals("Key accounts", remote.getString("title"));

        TaskDao dao = CommonRoomDBManager.getInstance(app).taskDao();
        List<TaskLabelT> rows = null;
        for (int i = 0; i < 300 && (rows == null || rows.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            rows = io.submit(() -> ((LimitOffsetDataSource<TaskLabelT>) dao.getLabelsByAppType(7).create()).loadRange(0, 20)).get();
        }
        assertEquals(1, rows.size());
        assertEquals(id, rows.get(0).getLabelId());
        assertEquals("Key accounts", rows.get(0).getTitle());

        // the picker lists it, and tapping its name picks it
        TaskLabelT[] picked = new TaskLabelT[1];
        WorkManagementTaskActivity form = Robolectric.buildActivity(WorkManagementTaskActivity.class).setup().get();
        LabelPickerDialog picker = new LabelPickerDialog();
        picker.configure(label -> picked[0] = label, 7);
        picker.show(form.getSupportFragmentManager(), "labels");
        RecyclerView list = null;
        for (int i = 0; i < 300 && (list == null || list.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            list = picker.getDialog() == null ? null : picker.getDialog().findViewById(R.id.recyclerView);
        }
        View name = list.getChildAt(0).findViewById(R.id.txt_title);
        assertEquals("Key accounts", ((TextView) name).getText().toString());
        while (!name.isClickable()) name = (View) name.getParent();
        name.performClick();
        assertEquals(id, picked[0].getLabelId());
    }
}
