package com.product.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.hierarchy.ui.ContactsFragment;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** Live Meetings -> new conference -> Contacts: the phone book is longer than the screen, so its fast scroller shows; a touch at half
 *  its height jumps the list to the row half way down and the bubble shows that row's letter while the finger stays. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class RecyclerViewFastScrollerTest {

    @After
    public void forget() {
        System.clearProperty("phone.contacts");
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    /** The phone's touch screen: a finger put down (or lifted) on the scroller's handle at a height of the scroller. */
    private static void touch(PhoneSession phone, RecyclerViewFastScroller scroller, int action, float y) {
        int[] at = new int[2];
        scroller.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + scroller.handle.getX() + scroller.handle.getWidth() / 2f, at[1] + y, 0);
        phone.current().dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void touchHalfWayDownTheScrollerJumpsToTheMiddleRow() throws Exception {
        // sixteen people: with the list's "Create New Contact" row, seventeen rows; row 8 (half way) is Hema Iyer
        System.setProperty("phone.contacts", "Anil+Kumar|9848012345;Bina+Shah|9848012346;Chetan+Rao|9848012347;Deepa+Nair|9848012348;"
                + "Esha+Gupta|9848012349;Farhan+Ali|9848012350;Gopal+Das|9848012351;Hema+Iyer|9848012352;Imran+Khan|9848012353;"
                + "Jaya+Pillai|9848012354;Kavya+Menon|9848012355;Lalit+Jain|9848012356;Mohan+Lal|9848012357;Nandini+Roy|9848012358;"
                + "Om+Prakash|9848012359;Pooja+Shetty|9848012360");
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 24", "click Live Meetings", "click my_fab", "allow", "click Contacts", "allow"}) phone.play(line);
        ContactsFragment contacts = null;
        for (Fragment f : ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments())
            if (f instanceof ContactsFragment) contacts = (ContactsFragment) f;
        ContactsFragment page = contacts;
        Phone.until(phone, () -> Phone.findText(page.recyclerView, "Anil Kumar") != null && page.fastScroller.isShown());
        assertNotNull(Phone.findText(page.recyclerView, "Anil Kumar"));
        assertNull(Phone.findText(page.recyclerView, "Hema Iyer"));
        RecyclerViewFastScroller scroller = page.fastScroller;
        assertTrue(scroller.isShown());

        touch(phone, scroller, MotionEvent.ACTION_DOWN, scroller.getHeight() / 2f);
        assertTrue(scroller.bubble.isShown());
        assertEquals("H", scroller.bubble.getText().toString());
        touch(phone, scroller, MotionEvent.ACTION_UP, scroller.getHeight() / 2f);
        assertFalse(scroller.bubble.isShown());
        Phone.until(phone, () -> Phone.findText(page.recyclerView, "Hema Iyer") != null);
        assertNotNull(Phone.findText(page.recyclerView, "Hema Iyer"));
        assertNull(Phone.findText(page.recyclerView, "Anil Kumar"));
    }
}
