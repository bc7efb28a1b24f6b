/*
 * Route to a geo-tagged lead: takes the destination address from the "destAdd" extra and hands a
 * directions request (from the current location to that address) to the device's maps app, then
 * closes. Without an address or a maps app it shows a toast instead.
 */
package syvanor.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

public class MapsDirectionActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String destination = getIntent().getStringExtra("destAdd");
        if (!AppUtils.isValidString(destination) || destination.equalsIgnoreCase("null")) {
            AppUtils.showCenterToast(getApplicationContext(), "Address Not Mapped...");
        } else {
            Uri route = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + Uri.encode(destination));
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, route));
            } catch (ActivityNotFoundException e) {
                AppUtils.showCenterToast(getApplicationContext(), "No maps application found");
            }
        }
        finish();
    }
}
