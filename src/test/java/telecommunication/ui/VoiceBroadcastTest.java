package telecommunication.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.norrorex.on.R;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** Voice Broadcast tile, as the start command plays it: a picked mp3 sent to two typed numbers is listed with its file. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class VoiceBroadcastTest {

    @After
    public void forget() {
        System.clearProperty("multipicker.file");
        Phone.forget();
    }

    @Test
    public void voiceBroadcastIsSentAndListed() throws Exception {
        File sound = new File(RuntimeEnvironment.getApplication().getCacheDir(), "offer.mp3");
        Files.write(sound.toPath(), new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        System.setProperty("multipicker.file", sound.getPath());
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 32",
                "click Voice Broadcast", "click my_fab", "allow", "click Numbers", "allow", "type edt_bulk 9000000003,9000000004,",
                "click btn_ok", "allow", "type edt_agenda Stock clearance", "click menu_save"}) {
            phone.play(line);
        }
        assertEquals("Please add audio file for voice broadcast.", ShadowToast.getTextOfLatestToast());
        for (String line : new String[]{"click edt_audio_file", "click txt_audio_browse", "back", "click menu_save"}) {
            phone.play(line);
        }
        assertEquals("Campaign created successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof VoiceCamapaignHomeActivity);
        assertEquals("offer.mp3", Phone.text(phone.current().getWindow().getDecorView(), R.id.txt_file_name));
    }
}
