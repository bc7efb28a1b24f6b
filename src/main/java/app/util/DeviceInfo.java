/*
 * Answers questions about the device and this app, and starts a few app-related activities, all
 * through one Context. Version queries read this app's own PackageInfo and fall back to "" or 0
 * when the lookup throws. Build values come straight from android.os.Build. The intent helpers
 * catch every exception, so a failed launch reports nothing to the caller.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class DeviceInfo {

    public static DeviceInfo instance;
    public final Context context;
    /**
     * Lazily created and not synchronized. The Context from the first call is kept, and later
     * arguments are ignored while instance is set.
     */
    public static DeviceInfo getInstance(Context context){
        if(instance == null)
            instance = new DeviceInfo(context);
        return instance;
    };

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public int getSdkInt(){
        return android.os.Build.VERSION.SDK_INT;
    }

    public String getSdkVersionString(){
        String version = ""+android.os.Build.VERSION.SDK_INT;
        return version;
    }

    public String getVersionCodeString() {
        String codes = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            codes = pi.versionCode+"";
        } catch (Exception e) {

        }
        return codes;
    }


    public int getVersionCode() {
        int result = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            result = pi.versionCode;
        } catch (Exception e) {

        }
        return result;
    }

    public String getVersionName() {
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {

        }
        return version;
    }

    public String getDeviceName(){
        String deviceName = "" + android.os.Build.DEVICE;
        return deviceName;
    }
    public String getDeviceModel(){
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // startsWith is case-sensitive, so a model that repeats the manufacturer in different
        // letter case still gets the manufacturer prepended.
        if (model.startsWith(manufacturer))
        {
            return model;
        }
        else
        {
            return manufacturer + " " + model;
        }
    }

    public String getDeviceId2() {
        // Without READ_PHONE_STATE this returns fifteen zeros. Above SDK 28 it returns
        // Settings.Secure.ANDROID_ID instead of the telephony id. On older systems it reads
        // TelephonyManager.getDeviceId and falls back to the zeros when that is null.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            return "000000000000000";
        } else {
            if(Build.VERSION.SDK_INT > 28)
                return Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            TelephonyManager mngr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if(mngr.getDeviceId() == null){
                return "000000000000000";
            }
            return mngr.getDeviceId();
        }
    }


    public void openPlayStore(String appPackage){
        try {
            Intent x = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+appPackage));
            // NEW_TASK lets the start work from a non-Activity Context, and NO_HISTORY keeps the
            // store page off the back stack.
            x.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(x);
        }catch (Exception ex){

        }
    }
    public boolean isAppInstalled(String PackageName){
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // Only NameNotFoundException is caught; it marks the package as not installed.
            pm.getApplicationInfo(PackageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return  installed;
    }
    public void launchApp(String PackageName){
        try {
            // getLaunchIntentForPackage returns null when the package has no launcher entry. Any
            // exception from starting it is swallowed.
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(PackageName);
            context.startActivity(intent);
        }catch (Exception ex){

        }
    }

    public void uninstallApp(String PackageName,AppCompatActivity activity){
        try{
            Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
            intent.setData(Uri.parse("package:"+PackageName));
            // Started for result with request code 12, so the outcome arrives in the given
            // activity's onActivityResult rather than through this Context.
            activity.startActivityForResult(intent,12);
        }catch (Exception e){

        }
    }


}
