package forum.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.util.UserSession;
import common.roomdb.CommonRoomDBManager;

/** A question posted from the new-question screen shows in the forum list when it is opened. */
@RunWith(RobolectricTestRunner.class)
public class PostQuestionTest {

    @After
    public void close() {
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
    }

    @Test
    public void postedQuestionShowsInList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app, null);
        session.ownerId = "own-forum";
        session.userId = "u-forum";
        session.displayName = "Asha";
        UserSession.instance = session;

        NewQuestionForumActivity form = Robolectric.buildActivity(NewQuestionForumActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.edt_name)).setText("How do I reset my password?");
        ((TextView) form.findViewById(R.id.edt_drp_tag)).setText("Accounts");
        ((TextView) form.findViewById(R.id.edt_drp_depart)).setText("Public");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        assertEquals(true, form.isFinishing());

        ForumQuestionsListHomeActivity home = Robolectric.buildActivity(ForumQuestionsListHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        for (int i = 0; i < 300 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals(1, list.getChildCount());
        assertEquals("How do I reset my password?",
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
    }
}
