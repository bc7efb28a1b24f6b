/*
 * Plays a video whose address comes from the intent's "Uri" extra and loops it once the player is
 * prepared. readUriFromIntent must run before setupVideo so that videoUri is set when the
 * VideoView is given its source.
 */
package event.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norrorex.on.R;

public class VideoViewActivity extends AppCompatActivity {

    public String videoUri;
    public VideoView videoView;

    public final void setupVideo() {
        try {
            videoView = findViewById(R.id.event_video);

            Uri uri = Uri.parse(videoUri);
            videoView.setVideoURI(uri);
            // Requested before the player is prepared; VideoView holds the 100 ms position and
            // applies it when preparation completes.
            videoView.seekTo(100);

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Looping is set on the prepared MediaPlayer because VideoView itself has no
                    // looping setter. start then begins playback.
                    mediaPlayer.setLooping(true);
                    videoView.start();
                }
            });
        }catch (Exception e){}
    }

    public final void readUriFromIntent() {
        try {
            Bundle intentExtras = getIntent().getExtras();
            if (intentExtras != null) {
                videoUri = intentExtras.getString("Uri");
            }
        }catch (Exception e){}
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        readUriFromIntent();
        setupVideo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
