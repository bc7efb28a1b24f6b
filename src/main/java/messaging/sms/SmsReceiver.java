package messaging.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever broadcast (action SmsRetriever.SMS_RETRIEVED_ACTION) and hands the
 * message text, or the timeout, to the listener.
 */
public class SmsReceiver extends BroadcastReceiver {

    public interface OtpListener {
        void onOtpReceived(String otp);

        void onOtpTimeout();

        void showMessage(String message);
    }

    private OtpListener otpListener;

    public void setOtpListener(OtpListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (otpListener == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (message != null) {
                    otpListener.onOtpReceived(message);
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                otpListener.onOtpTimeout();
                break;
            default:
                otpListener.showMessage("SMS could not be read.");
                break;
        }
    }
}
