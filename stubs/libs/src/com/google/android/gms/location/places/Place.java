/*
 * Stand-in for com.google.android.gms.location.places.Place, because the old Places API
 * (play-services-places) is not served here. Own code, only the members the app calls.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();
}
