package app.callbacks;

import app.network.ApiResponse;

/**
 * Receives the parsed server reply of a request, with the request code the caller passed in.
 */
public interface StatusListener {
    void onStatusChanged(ApiResponse response, int requestCode);
}
