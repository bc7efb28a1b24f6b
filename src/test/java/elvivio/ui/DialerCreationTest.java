package elvivio.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.hierarchy.DialerListFragment;
import app.util.TempFileStore;
import lanvotra.ui.Phone;

/** A dialer made from two typed numbers is listed on the Groups tab the user comes back to. */
@RunWith(RobolectricTestRunner.class)
public class DialerCreationTest {

    @After
    public void forget() {
        Phone.forget();
    }

    private static RecyclerView groups(DialerHistoryActivity lists) {
        for (Fragment f : lists.tabsFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof DialerListFragment) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    @Test
    public void dialerFromTwoNumbersIsListed() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        ActivityController<DialerHistoryActivity> lists = Robolectric.buildActivity(DialerHistoryActivity.class).setup();
        ((ViewPager) lists.get().findViewById(R.id.viewpager)).setCurrentItem(2);
        Phone.waitFor("the Groups tab", () -> groups(lists.get()) != null);
        lists.pause().stop();

        // what the member picker leaves behind: two typed numbers
        new TempFileStore(RuntimeEnvironment.getApplication()).saveAllData(null, null, null, null,
                new ArrayList<>(Arrays.asList("9000000002", "9000000003")));
        Intent picked = new Intent().putExtra("size", "2").putExtra("type", 19).putExtra("isNew", true).putExtra("mssg", "").putExtra("file", "");
        DialerCreationActivity form = Robolectric.buildActivity(DialerCreationActivity.class, picked).setup().get();
        Phone.waitFor("the picked numbers", () -> form.individualNumbers != null && form.individualNumbers.size() == 2);
        ((TextView) form.findViewById(R.id.edt_dialer)).setText("Monday calls");
        form.findViewById(R.id.txt_dialer_save).performClick();
        assertEquals("Group Created successfully.", ShadowToast.getTextOfLatestToast());

        lists.restart().resume();
        Phone.waitFor("the dialer listed", () -> groups(lists.get()).getAdapter().getItemCount() == 1);
    }
}
