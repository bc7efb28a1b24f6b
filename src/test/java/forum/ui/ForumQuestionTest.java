package forum.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import app.util.UserSession;
import common.roomdb.CommonRoomDBManager;

/** An asked question opened from the forum list: spam is reported once only, and an edit shows at once. */
@RunWith(RobolectricTestRunner.class)
public class ForumQuestionTest {

    @After
    public void close() {
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
    }

    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** Asks a question as the given owner and opens it from the forum list, as the user does. */
    private static ActivityController<ForumConversionActivity> askAndOpen(String owner, String title) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app, null);
        session.ownerId = owner;
        session.userId = "u-" + owner;
        session.displayName = "Asha";
        UserSession.instance = session;
        NewQuestionForumActivity form = Robolectric.buildActivity(NewQuestionForumActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.edt_name)).setText(title);
        ((TextView) form.findViewById(R.id.edt_drp_tag)).setText("Accounts");
        ((TextView) form.findViewById(R.id.edt_drp_depart)).setText("Public");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));

        ForumQuestionsListHomeActivity home = Robolectric.buildActivity(ForumQuestionsListHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        for (int i = 0; i < 300 && list.getChildCount() == 0; i++) settle(1);
        list.getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        ActivityController<ForumConversionActivity> question = Robolectric.buildActivity(ForumConversionActivity.class, open).setup();
        settle(30);
        return question;
    }

    @Test
    public void spamIsReportedOnlyOnce() throws Exception {
        ForumConversionActivity question = askAndOpen("own-spam", "Is this an advert?").get();
        question.onOptionsItemSelected(new RoboMenuItem(R.id.menu_spam));
        assertEquals("Spam request sent", ShadowToast.getTextOfLatestToast());

        Intent again = new Intent(RuntimeEnvironment.getApplication(), ForumConversionActivity.class)
                .putExtras(question.getIntent());
        ForumConversionActivity reopened = Robolectric.buildActivity(ForumConversionActivity.class, again).setup().get();
        for (int i = 0; i < 300 && !reopened.spamReported; i++) settle(1);
        reopened.onOptionsItemSelected(new RoboMenuItem(R.id.menu_spam));
        assertEquals("You already reported spam", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editedTitleShowsWithoutRestart() throws Exception {
        ActivityController<ForumConversionActivity> screen = askAndOpen("own-edit", "How do I claim travel?");
        ForumConversionActivity question = screen.get();
        question.onOptionsItemSelected(new RoboMenuItem(R.id.menu_edit));
        screen.pause().stop();
        Intent edit = shadowOf(question).getNextStartedActivity();
        NewQuestionForumActivity form = Robolectric.buildActivity(NewQuestionForumActivity.class, edit).setup().get();
        settle(30);
        ((TextView) form.findViewById(R.id.edt_name)).setText("How do I claim travel costs?");
        ((TextView) form.findViewById(R.id.edt_drp_depart)).setText("Public");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        screen.restart().resume();
        TextView title = question.findViewById(R.id.txt_title);
        for (int i = 0; i < 300 && !title.getText().toString().endsWith("costs?"); i++) settle(1);
        assertEquals("How do I claim travel costs?", title.getText().toString());
    }
}
