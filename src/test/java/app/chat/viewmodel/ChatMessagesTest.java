package app.chat.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.firebase.firestore.DocumentReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import common.roomdb.CommonRoomDBManager;
import jalvilia.roomdb.tables.ChatNT;
import taskmanager.roomdb.converters.FirestoreConstants;

/** Chat messages as the chat list and the chat rooms use them. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagesTest {

    @After
    public void forgetSharedDatabase() {
        CommonRoomDBManager.getInstance(RuntimeEnvironment.getApplication()).close();
        CommonRoomDBManager.instance = null;
    }

    private static ChatNT message(String chatId, String toId, String text) {
        ChatNT nt = new ChatNT();
        nt.setChatId(chatId);
        nt.setToId(toId);
        nt.setIsGrp(1);
        nt.setStatus(1);
        nt.setIsRead(0);
        nt.setMssg(text);
        nt.setServerLatestTime(new Date());
        return nt;
    }

    @Test
    public void receivedGroupMessageShowsInItsRoomAndOpeningTheRoomClearsUnread() throws Exception {
        CommonRoomDBManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        ChatNtViewModel viewModel = new ChatNtViewModel(app);

        viewModel.insertChats(Collections.singletonList(message("c1", "g1", "Hello team")));

        List<ChatNT> room = await(viewModel.getNtList("g1", 1), 1);
        assertEquals("Hello team", room.get(0).getMssg());
        assertEquals(0, await(viewModel.getNtList("g2", 1), 0).size());
        assertEquals(Integer.valueOf(1), awaitValue(viewModel.getNtCountByGroup("g1"), 1));

        viewModel.deleteNtsFor("g1");   // what a room does when it opens with unread messages

        assertEquals(Integer.valueOf(0), awaitValue(viewModel.getNtCountByGroup("g1"), 0));
    }

    @Test
    public void deletingASentMessageRewritesItsRemoteCopyWithStatusZero() {
        ChatNtViewModel viewModel = new ChatNtViewModel(RuntimeEnvironment.getApplication());
        DocumentReference doc = FirestoreConstants.getInstance().getCollection(FirestoreConstants.chatMessageList);
        ChatNT sent = message(doc.getId(), "g1", "Typo");
        doc.set(sent);

        viewModel.saveNt(sent);   // "Delete" in a chat room's message menu

        ChatNT stored = doc.get().getResult().toObject(ChatNT.class);
        assertEquals(0, stored.getStatus());
        assertEquals("Typo", stored.getMssg());
    }

    private static <T> List<T> await(LiveData<List<T>> data, int size) throws InterruptedException {
        final Object[] value = new Object[1];
        Observer<List<T>> observer = v -> value[0] = v;
        data.observeForever(observer);
        for (int i = 0; i < 300 && (value[0] == null || ((List<?>) value[0]).size() != size); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        data.removeObserver(observer);
        @SuppressWarnings("unchecked") List<T> result = (List<T>) value[0];
        return result;
    }

    private static Integer awaitValue(LiveData<Integer> data, int expected) throws InterruptedException {
        final Integer[] value = new Integer[1];
        Observer<Integer> observer = v -> value[0] = v;
        data.observeForever(observer);
        for (int i = 0; i < 300 && (value[0] == null || value[0] != expected); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        data.removeObserver(observer);
        return value[0];
    }
}
