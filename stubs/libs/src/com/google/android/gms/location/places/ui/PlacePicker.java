/*
 * Stand-in for com.google.android.gms.location.places.ui.PlacePicker, because the old Places API
 * (play-services-places) is not served here. Own code, only the members the app calls.
 *
 * Picking a place on a map is the host's part. IntentBuilder.build gives the Intent the screen
 * starts for result; getPlace reads the host's answer from the result Intent's extras "name",
 * "address", "latitude" and "longitude" (doubles), or, when the result carries no place, from the
 * system property "placepicker.place" as "name|address|latitude|longitude", which is how a test or
 * the start command names the place the user picked. With neither, getPlace returns null.
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {

    static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";
    static final String HOST_PLACE_PROPERTY = "placepicker.place";

    public static Place getPlace(Context context, Intent intent) {
        if (intent != null && intent.hasExtra("latitude") && intent.hasExtra("longitude")) {
            return new PickedPlace(intent.getStringExtra("name"), intent.getStringExtra("address"),
                    new LatLng(intent.getDoubleExtra("latitude", 0), intent.getDoubleExtra("longitude", 0)));
        }
        String hostPlace = System.getProperty(HOST_PLACE_PROPERTY);
        if (hostPlace != null) {
            String[] parts = hostPlace.split("\\|", -1);
            if (parts.length == 4) {
                try {
                    return new PickedPlace(parts[0], parts[1],
                            new LatLng(Double.parseDouble(parts[2]), Double.parseDouble(parts[3])));
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /** The older argument order of {@link #getPlace(Context, Intent)}. */
    public static Place getPlace(Intent intent, Context context) {
        return getPlace(context, intent);
    }

    public static class IntentBuilder {
        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION_PICK_PLACE);
        }
    }

    static final class PickedPlace implements Place {
        private final String name;
        private final String address;
        private final LatLng latLng;

        PickedPlace(String name, String address, LatLng latLng) {
            this.name = name;
            this.address = address;
            this.latLng = latLng;
        }

        @Override
        public CharSequence getName() {
            return name;
        }

        @Override
        public CharSequence getAddress() {
            return address;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }
    }
}
