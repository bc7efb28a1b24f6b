/*
 * Splash screen that fades in the logo and, after 150 ms, checks the UserSession stored on the
 * device. With no session or no user id it calls onNoSession and finishes. A session verified as 1
 * shows the progress views and runs UserLoadTask; its onPostExecute marks the first stored user
 * and the session as verified 2 and then checks the session again. A session at 2 calls
 * onSessionExpired. The onNoSession, onSessionExpired, loadUserData and onUserLoaded methods run
 * at those points and have empty bodies here.
 */
package app.screens;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norrorex.on.R;

import common.db.tables.UserT;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.UserSession;

public class SplashActivity extends AppCompatActivity {
    public TextView loadingText;
    public Context appContext;
    public ProgressBar progressBar;
    public Handler handler;
    public Runnable delayedTask;

    public static void onDelayFinished(SplashActivity ctx) {
        ctx.checkSession();
    }

    public static ProgressBar getProgressBar(SplashActivity ctx) {
        return ctx.progressBar;
    }

    public static TextView getLoadingText(SplashActivity ctx) {
        return ctx.loadingText;
    }

    public void onNoSession() {

    }

    public void onSessionExpired() {

    }

    public final void scheduleCheck() {
        delayedTask = new Runnable() {
            @Override
            public void run() {
                try {
                    onDelayFinished(SplashActivity.this);
                } catch (Exception e) {

                }
            }
        };
        // The 150 ms delay equals the logo fade duration set in initViews, so the check starts as
        // the fade ends.
        handler.postDelayed(delayedTask, 150);
    }

    public void onUserLoaded() {
    }

    public void loadUserData() {

    }

    public final void startLoadTask() {
        new UserLoadTask().execute("");

    }

    public final void checkSession() {
        try {
            final UserSession session = UserSession.loadFromDb(appContext);
            // Both a missing session and a session without a user id count as no session.
            if (session == null || session.getUserId() == null) {
                onNoSession();
                finish();
            } else {

                // Only 1 starts the load and only 2 counts as expired; any other value leaves the
                // splash screen as it is.
                if (session != null && session.getIsVerified() == 1) {
                    progressBar.setVisibility(View.VISIBLE);
                    loadingText.setVisibility(View.VISIBLE);
                    // The bar is set halfway here, and onPostExecute sets it to 100.
                    progressBar.setProgress(50);
                    startLoadTask();
                } else if (session != null && session.getIsVerified() == 2) {
                    onSessionExpired();
                }
            }
        } catch (Exception e) {

        }
    }

    public final void initViews() {
        try {
            ImageView logo = (ImageView) findViewById(R.id.act_splash_logo);
            progressBar = (ProgressBar) findViewById(R.id.progressbar);
            loadingText = (TextView) findViewById(R.id.txtLoading);
            AlphaAnimation a = new AlphaAnimation(0f, 1f);
            a.setInterpolator(new DecelerateInterpolator());
            a.setDuration(150);
            logo.setAnimation(a);
            handler = new Handler();
            scheduleCheck();
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_splash_screen);
        appContext = getApplicationContext();
        initViews();
    }

    public class UserLoadTask extends AsyncTask<String, String, String> {
        public Context context;
        public UserT user;

        public UserLoadTask() {
        }

        @Override
        public void onPreExecute() {
            try {
                // Reads the first stored user on the UI thread before the background work. If this
                // fails, user stays null; onPostExecute then throws after updating the progress
                // views, and the save and session update are skipped.
                context = getApplicationContext();
                ContentDataStore dataStore = ContentDataStore.getInstance(context);
                user = dataStore.getFirstUser();
            } catch (Exception e) {
            }
        }

        @Override
        public String doInBackground(String... arg0) {
            try {


                loadUserData();


            } catch (Exception e) {

            }
            return null;
        }


        @Override
        public void onPostExecute(String result) {
            try {
                getProgressBar(SplashActivity.this).setProgress(100);
                getLoadingText(SplashActivity.this).setText("Completed");
                user.setIsVerified(2);
                // Saves with the selection "_id =" plus the user's id, for example "_id =5".
                ContentDataStore.getInstance(context).saveEntity(ContentUris2.userUri, user, false, "_id =" + user.get_id());
                UserSession.getInstance(context).setIsVerified(2);
                onUserLoaded();
                // Runs checkSession again, now with the verified value set to 2.
                onDelayFinished(SplashActivity.this);
            } catch (Exception e) {

            }
        }


    }
}
