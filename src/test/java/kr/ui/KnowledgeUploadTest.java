package kr.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import common.services.StartUpService;
import lanvotra.ui.Phone;

/** Knowledge: a label's files list on the home, its More list takes an uploaded file, which lists there after the next sync. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeUploadTest {

    @After
    public void forget() {
        Phone.forget();
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void fileUploadedUnderLabelListsInItsMoreList() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        KRDashboardActivity home = Robolectric.buildActivity(KRDashboardActivity.class,
                new Intent().putExtra("appName", "Knowledge").putExtra("appType", 1)).setup().get();
        RecyclerView sections = home.findViewById(R.id.recyclerView);
        Phone.waitFor("the label's section", () -> rows(sections) == 2);
        RecyclerView.ViewHolder header = sections.getAdapter().createViewHolder(sections, sections.getAdapter().getItemViewType(0));
        sections.getAdapter().bindViewHolder(header, 0);
        assertEquals("Price Lists", Phone.text(header.itemView, R.id.txt_title));
        header.itemView.findViewById(R.id.txt_more).performClick();

        MoreKRListActivity more = Robolectric.buildActivity(MoreKRListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        more.findViewById(R.id.my_file).performClick();
        NewFileUploadActivity upload = Robolectric.buildActivity(NewFileUploadActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        upload.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        assertEquals("Enter File Name", ShadowToast.getTextOfLatestToast());
        upload.findViewById(R.id.txt_pick_file).performClick();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "prices.txt");
        Files.write(picked.toPath(), "Dealer prices".getBytes());
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        ((TextView) upload.findViewById(R.id.edt_file_name)).setText("Price list");
        upload.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        Phone.waitFor("the upload", upload::isFinishing);
        assertEquals("File Uploaded.", ShadowToast.getTextOfLatestToast());

        Robolectric.buildService(StartUpService.class).create().get().onHandleIntent(null);
        MoreKRListActivity again = Robolectric.buildActivity(MoreKRListActivity.class, more.getIntent()).setup().get();
        RecyclerView files = again.findViewById(R.id.recyclerView);
        Phone.waitFor("both files of the label", () -> rows(files) == 2);
    }
}
