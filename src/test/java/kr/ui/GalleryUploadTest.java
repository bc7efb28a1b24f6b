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
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import common.services.StartUpService;
import lanvotra.ui.Phone;

/** Gallery: a file uploaded from the home's add button, outside any label, lists on the home by its name. */
@RunWith(RobolectricTestRunner.class)
public class GalleryUploadTest {

    @After
    public void forget() {
        Phone.forget();
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The titles the home's rows show, each row bound as the list binds it. */
    private static List<String> titles(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            shown.add(Phone.text(row.itemView, R.id.txt_title));
        }
        return shown;
    }

    @Test
    public void fileUploadedFromHomeListsByName() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Intent gallery = new Intent().putExtra("appName", "Gallery").putExtra("appType", 2);
        KRDashboardActivity home = Robolectric.buildActivity(KRDashboardActivity.class, gallery).setup().get();
        RecyclerView sections = home.findViewById(R.id.recyclerView);
        Phone.waitFor("the label's section", () -> rows(sections) == 2);
        home.findViewById(R.id.my_fab).performClick();

        NewFileUploadActivity upload = Robolectric.buildActivity(NewFileUploadActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        upload.findViewById(R.id.txt_pick_file).performClick();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "team.png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        ((TextView) upload.findViewById(R.id.edt_file_name)).setText("Team photo");
        upload.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        Phone.waitFor("the upload", upload::isFinishing);

        Robolectric.buildService(StartUpService.class).create().get().onHandleIntent(null);
        KRDashboardActivity again = Robolectric.buildActivity(KRDashboardActivity.class, gallery).setup().get();
        RecyclerView list = again.findViewById(R.id.recyclerView);
        Phone.waitFor("both sections", () -> rows(list) == 4);
        assertEquals("Team photo", titles(list).get(1));
    }
}
