package forum.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import event.ui.TileFlow;
import forum.roomdb.tables.ForumCommentT;
import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** From the dashboard's Forum tile, as the start command plays it: ask, reply, spam, edit, tag and delete. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class ForumTileFlowTest {

    @After
    public void forget() {
        System.clearProperty("multipicker.file");
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    private static PhoneSession asked() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "click Forum", "click my_fab", "click menu_save");
        assertEquals("NewQuestionForumActivity", phone.current().getClass().getSimpleName()); // an empty question is refused
        TileFlow.play(phone, "type edt_name How do I claim travel?", "type edt_drp_tag Accounts",
                "type edt_drp_depart Public", "click menu_save");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("How do I claim travel?"));
        assertTrue(TileFlow.shown(phone).contains("How do I claim travel?"));
        TileFlow.play(phone, "click How do I claim travel?");
        return phone;
    }

    @Test
    public void replySpamAndEditShowAtOnce() throws Exception {
        PhoneSession phone = asked();
        TileFlow.play(phone, "click lay_composer", "type edt_des Fill the form in Finance", "click btn_save");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Fill the form in Finance"));
        assertTrue(TileFlow.shown(phone).contains("Fill the form in Finance"));
        TileFlow.play(phone, "click Spam");
        Phone.until(phone, () -> java.util.Objects.equals("Spam request sent", ShadowToast.getTextOfLatestToast()));
        assertEquals("Spam request sent", ShadowToast.getTextOfLatestToast());
        TileFlow.play(phone, "click How do I claim travel?", "click Spam");
        assertEquals("You already reported spam", ShadowToast.getTextOfLatestToast());
        TileFlow.play(phone, "click Edit", "type edt_name How do I claim travel costs?", "click menu_save");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("How do I claim travel costs?"));
        assertTrue(TileFlow.shown(phone).contains("How do I claim travel costs?"));
    }

    @Test
    public void editedTagIsSaved() throws Exception {
        PhoneSession phone = asked();
        TileFlow.play(phone, "click Edit", "type edt_drp_tag Travel", "click menu_save", "back");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Travel"));
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("Travel"));
        assertFalse(TileFlow.shown(phone).contains("Accounts"));
    }

    @Test
    public void byTagListsItAndDeleteTakesItOffTheList() throws Exception {
        PhoneSession phone = asked();
        TileFlow.play(phone, "back", "click Accounts");
        Phone.until(phone, () -> java.util.Objects.equals("ForumQuestionListByTagActivity", phone.current().getClass().getSimpleName()));
        Phone.until(phone, () -> TileFlow.shown(phone).contains("How do I claim travel?"));
        assertEquals("ForumQuestionListByTagActivity", phone.current().getClass().getSimpleName());
        assertTrue(TileFlow.shown(phone).contains("How do I claim travel?"));
        TileFlow.play(phone, "back", "click How do I claim travel?", "click Delete", "click OK");
        Phone.until(phone, () -> java.util.Objects.equals("ForumQuestionsListHomeActivity", phone.current().getClass().getSimpleName()));
        Phone.until(phone, () -> !(TileFlow.shown(phone).contains("How do I claim travel?")));
        assertEquals("ForumQuestionsListHomeActivity", phone.current().getClass().getSimpleName());
        assertFalse(TileFlow.shown(phone).contains("How do I claim travel?"));
    }

    /** The stored reply with that note, or null. */
    private static ForumCommentT reply(String note) {
        for (QueryDocumentSnapshot doc : FirestoreConstants.getInstance().getDocument(FirestoreConstants.forumCommentsList).get().getResult()) {
            ForumCommentT comment = doc.toObject(ForumCommentT.class);
            if (note.equals(comment.getNote())) return comment;
        }
        return null;
    }

    @Test
    public void removedAttachmentIsNotSavedWithTheReply() throws Exception {
        PhoneSession phone = asked();
        java.io.File picked = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "claim.png");
        java.nio.file.Files.write(picked.toPath(), "a receipt".getBytes("UTF-8"));
        System.setProperty("multipicker.file", picked.getPath());
        TileFlow.play(phone, "click lay_composer", "click txt_gallery");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("claim.png"));
        TileFlow.play(phone, "click img_delete", "type edt_des Fill the form in Finance", "click btn_save");
        Phone.until(phone, () -> reply("Fill the form in Finance") != null);
        assertEquals(null, reply("Fill the form in Finance").getRemotePath());
    }
}
