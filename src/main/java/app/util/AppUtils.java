/*
 * Collects static helpers used across the app: string checks and trimming, file and folder
 * handling, reverse geocoding, network and root checks, AES with the IV stored in front of the
 * ciphertext, and an SQL IN clause builder. It also schedules a job and shows broadcasts, toasts
 * and a blocking dialog. Most helpers swallow every exception and return a default such as "",
 * false or null, so callers cannot tell a failure from an empty result. enforceRootCheck ties
 * several together: isDeviceRooted decrypts a command from resources with decryptAes and runs it,
 * and a true result opens showAlertDialog, whose only button ends the process.
 */
package app.util;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.location.LocationTrackingService;

import com.norrorex.on.R;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * App-wide helpers grouped as one utility class:
 *   • Dir creation / file deletion / address from location
 *   • Root-detection + alert dialogs
 *   • AES-decrypt + buildInClause helpers
 */
public class AppUtils {

    /**
     * Uppercase digits indexed by a 4-bit value, so bytesToHex always yields uppercase text.
     */
    public static final char[] hexDigits = {
            '0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};

    /**
     * Returns "" rather than the whole string when the delimiter is absent; "a/b/c" with "/" gives
     * "a", while "abc" gives "". A null str throws NullPointerException.
     */
    public static String substringBefore(String str, String delimiter) {
        int pos = str.indexOf(delimiter);
        if (pos == -1) return "";
        return str.substring(0, pos);
    }

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns a negative byte into 0–255 before it is split into high and
            // low nibbles; byte -1 becomes 255 and gives "FF", while byte 10 gives "0A".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexDigits[v >>> 4];
            hexChars[j * 2 + 1] = hexDigits[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Any exception, including one from showing the dialog, is swallowed, so a check that fails
     * lets the activity carry on.
     */
    public static void enforceRootCheck(Activity mContext) {
        try {
            if(AppUtils.isDeviceRooted(mContext)){
                AppUtils.showAlertDialog(mContext,"Alert!","Device is not secure.Sorry you can't use this App ...!");
            }
        }catch (Exception e){}
    }
    public static void createDirectories(String[] allDirs) {
        try {
            for(String dirName : allDirs) {
                File d = new File(dirName);
                // mkdirs also creates missing parents, and its false return is ignored; a path
                // that already exists as a regular file fails isDirectory, and mkdirs cannot
                // replace it.
                if (!d.exists() || !d.isDirectory()) {
                    d.mkdirs();
                }
            }
        }catch (Exception e){}
    }
    public static boolean deleteFile(String strFileName) {
        // Rejects null, "", "null" and "-1" before touching the file system; directories are never
        // deleted because isFile is false for them, and any failure returns false.
        if(AppUtils.isValidString(strFileName)){
            try {
                File file = new File(strFileName);
                if (file.isFile()) {
                    return file.delete();
                }
            } catch(Exception e){ }
        }
        return false;
    }
    public static void deleteFilesInDir(String dirName) {
        try {
            File file = new File(dirName + "/");
            File[] files = file.listFiles();
            // listFiles returns null when the path is not a readable directory, and the resulting
            // NullPointerException is caught, so nothing happens. Only direct entries are deleted;
            // deleting a non-empty subfolder fails and is ignored.
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        }catch (Exception e){}
    }
    public static String getAddressFromLocation(Context ctx, double lat, double lng) {
        String result = "";
        Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
        try {
            // Asks for one result and joins its address lines with newlines, then trims; an
            // IOException from the geocoder, or get(0) on an empty list, is caught and leaves the
            // result as "".
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null) {
                Address address = addresses.get(0);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    sb.append(address.getAddressLine(i)).append("\n");
                }
                result = sb.toString().trim();
            }
        }catch (Exception e){}
        return result;
    }
    public static boolean isDeviceRooted(Activity activity) {
        Process process = null;
        try {
            boolean isSecure = false;

            String strDecReq = activity.getResources().getString(R.string.DE_KEY);
            String strKey = activity.getResources().getString(R.string.SP_KEY_ONE);
            // DE_KEY goes in as the key and SP_KEY_ONE as the Base64 payload, despite decryptAes
            // naming that parameter initVector; if decryption fails, exec(null) throws
            // NullPointerException, which this method does not catch but enforceRootCheck does.
            String decryptedKey = decryptAes(strDecReq, strKey);

            // Runs the decrypted shell command; an exit code other than 255 counts as rooted.
            process = Runtime.getRuntime().exec(decryptedKey);
            DataOutputStream os = new DataOutputStream(process.getOutputStream());

            // The byte array is turned into text with the platform default charset and written to
            // the process's input ahead of the exit line.
            byte[] str = {101,99,104,111,32,34,68,111,32,73,32,104,97,118,101,32,114,111,111,116,63,34,47,115,121,115,116,101,109,
                    47,115,100,47,116,101,109,112,111,114,97,114,121,46,116,120,116,10};
            String strTemp = new String(str);

            os.writeBytes(strTemp);
            // The exit line lets the started shell end, so waitFor below can return instead of
            // waiting for more input.
            os.writeBytes("exit\n");
            os.flush();

            try {
                process.waitFor();
                // Exit code 255 gives false and every other code true; an interrupt, or an
                // IOException from exec, also gives false. enforceRootCheck treats true as rooted.
                isSecure = process.exitValue() != 255;
            } catch (InterruptedException e) {
                isSecure = false;
            }
            return isSecure;
        } catch (IOException e) {
            return false;
        } finally {
            if (process != null) {
                try { process.getOutputStream().close(); } catch (IOException ignored) {}
                try { process.getInputStream().close(); } catch (IOException ignored) {}
                try { process.getErrorStream().close(); } catch (IOException ignored) {}
                process.destroy();
            }
        }
    }
    public static boolean isValidString(String str){
        // Treats null, "", the literal "null" and "-1" as invalid; anything else passes, including
        // whitespace-only strings such as " ".
        return (str !=null && !str.equals("") && !str.equals("null") && str!=null && !str.equals("-1"));
    }
    public static boolean isNetworkConnected(Context ctx) {
        boolean hasNetwork = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // Returns true as soon as any listed network reports CONNECTED; a null service or
                // list, or any exception, leaves it false.
                NetworkInfo[] infoList = cm.getAllNetworkInfo();
                if (infoList != null) {
                    NetworkInfo.State state;
                    for (NetworkInfo info : infoList) {
                        state = info.getState();
                        if (state == NetworkInfo.State.CONNECTED) {
                            hasNetwork = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return  hasNetwork;
    }
    public static boolean isValidEmail(String emailId) {
        Matcher matcher = Pattern.compile(
                "^[\\w\\-]([\\.\\w\\-]*[\\w\\-])?@([\\w\\-]+\\.)+[A-Z]{2,}$",
                Pattern.CASE_INSENSITIVE).matcher(emailId);
        return matcher.matches();
    }
    public static String buildInClause(ArrayList<String> values, String col) {
        StringBuilder buf = new StringBuilder();

        // Single quotes inside values are doubled so they stay inside the SQL literal.
        if (values.size() >= 2) {
            // With two or more values each is quoted, with inner quotes doubled, and the trailing
            // comma is cut; ["a", "O'Neil"] with col "name" gives "name In ('a','O''Neil')". One
            // value gives "name ='a'", none gives "", and col is inserted as given.
            for (int i = 0; i < values.size(); ++i) {
                buf.append("'").append(String.valueOf(values.get(i)).replace("'", "''")).append("',");
            }
            return (col + " In (" + buf.substring(0, buf.length() - 1) + ")");
        } else if (values.size() == 1) {
            return (col + " ='" + String.valueOf(values.get(0)).replace("'", "''") + "'");
        } else {
            return "";
        }
    }
    public static String decryptAes(String key, String initVector) {
        try {

            // The decoded bytes are a 16-byte IV followed by the ciphertext; input shorter than 16
            // bytes throws, and the method returns null.
            byte[] encrypted = Base64.decode(initVector, Base64.DEFAULT);

            // --- Extract IV.
            IvParameterSpec iv = new IvParameterSpec(encrypted, 0, 16);
            // The key bytes are the UTF-8 text itself, so the key string must encode to 16, 24 or
            // 32 bytes for AES, or init throws and null is returned.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");

            // The transformation name is built from this byte array, and encryptAes builds it from
            // the same bytes, so the two stay compatible only while both arrays match.
            byte[] algo = {65, 69, 83, 47, 67, 66, 67, 47, 80, 75, 67, 83, 53, 80, 97, 100, 100, 105, 110, 103};
            String decryptionAlgo = new String(algo);
            Cipher cipher = Cipher.getInstance(decryptionAlgo);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            // Everything after the first 16 bytes is ciphertext; any failure in decoding, init or
            // doFinal makes the method return null.
            int length = encrypted.length - 16;
            byte[] cipherMsg = new byte[length];
            System.arraycopy(encrypted, 16, cipherMsg, 0, cipherMsg.length);

            // new String uses the platform default charset, while encryptAes encodes its input as
            // UTF-8.
            return new String(cipher.doFinal(cipherMsg));
        } catch (Exception ex) {
            return null;
        }
    }
    public static String encryptAes(String key, String value) {
        try {
            SecureRandom rnd = new SecureRandom();
            // Eight random bytes become 16 uppercase hex characters, and their UTF-8 bytes form
            // the 16-byte IV, so the IV is printable hex text rather than raw random bytes.
            byte[] _ivBytes = new byte[8];
            rnd.nextBytes(_ivBytes);
            byte[] iv_bytes = bytesToHex(_ivBytes).getBytes(StandardCharsets.UTF_8);

            IvParameterSpec iv = new IvParameterSpec(iv_bytes);
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");

            // Encrypt
            byte[] algo = {65, 69, 83, 47, 67, 66, 67, 47, 80, 75, 67, 83, 53, 80, 97, 100, 100, 105, 110, 103};
            String encryptionAlgo = new String(algo);

            Cipher cipher = Cipher.getInstance(encryptionAlgo);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));

            // Combine IV and encrypted part.
            ByteBuffer byteBuffer = ByteBuffer.allocate( iv_bytes.length + encrypted.length );
            // The output is the IV followed by the ciphertext, Base64-encoded, which is the layout
            // decryptAes reads, so the two round-trip with the same key; Base64.DEFAULT wraps long
            // output across lines.
            byteBuffer.put(iv_bytes);
            byteBuffer.put(encrypted);
            byte[] encryptedIVAndText = byteBuffer.array();
            return Base64.encodeToString(encryptedIVAndText, Base64.DEFAULT);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Whether the shown page has the scheme and host of the url the screen opened; false when either
     * is missing. The web screens trust their bridge and permission requests only for such pages.
     */
    public static boolean isSameOrigin(String opened, String shown) {
        if (opened == null || shown == null) {
            return false;
        }
        Uri page = Uri.parse(opened);
        Uri origin = Uri.parse(shown);
        return page.getScheme() != null && page.getHost() != null
                && page.getScheme().equalsIgnoreCase(origin.getScheme())
                && page.getHost().equalsIgnoreCase(origin.getHost());
    }

    /**
     * The key for the user rows' names and passwords: made at random on first use and kept in
     * this install's private preferences, so the app itself holds no copy of it.
     */
    public static String localAesKey(Context context) {
        Preferences prefs = Preferences.getInstance(context);
        String key = prefs.getOptionalString("LOCAL_AES_KEY");
        if (!isValidString(key)) {
            byte[] keyBytes = new byte[12];
            new SecureRandom().nextBytes(keyBytes);
            key = Base64.encodeToString(keyBytes, Base64.NO_WRAP);
            prefs.putString("LOCAL_AES_KEY", key);
        }
        return key;
    }
    public static String stripBrackets(String inputStr) {
        String str = "";
        try {
            // Removes every "[" and "]" anywhere in the string, so "[a, b]" becomes "a, b";
            // results that fail isValidString, such as "[]" or "[null]", come back as "". A null
            // input is caught and returned as null.
            inputStr = inputStr.replaceAll("\\[", "").replaceAll("\\]", "");
            if (!AppUtils.isValidString(inputStr)) {
                return str;
            }
        } catch (Exception ex) {
        }
        str = inputStr;
        return str;
    }
    /**
     * Runs the same steps as stripBrackets and gives identical results.
     */
    public static String stripBracketsCopy(String inputStr) {
        String str = "";
        try {
            inputStr = inputStr.replaceAll("\\[", "").replaceAll("\\]", "");
            if (!AppUtils.isValidString(inputStr)) {  //Fix string issue(remove all null value)
                return str;
            }
        } catch (Exception ex) {
        }
        str = inputStr;
        return str;
    }
    public static void scheduleJob(Context mContext) {

        try {
            ComponentName serviceName = new ComponentName(mContext, LocationTrackingService.class);
            JobInfo.Builder builder = new JobInfo.Builder(AppConstants.LOCATION_JOB_ID, serviceName);
            // The minimum latency and the override deadline are both 3 × 60000 ms = 180000 ms, so
            // the job runs about three minutes after scheduling with no other condition;
            // scheduling again with the same LOCATION_JOB_ID replaces a pending job with that ID.
            builder.setMinimumLatency(3 * 60000);
            builder.setOverrideDeadline(3 * 60000);

            JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(builder.build());
        } catch (Exception e) {
        }

    }
    public static void sendBroadcastAction(Context ctx, String action) {
        Intent intent = new Intent(action);
        // setAction repeats the action the constructor already set; no target package is given, so
        // any receiver registered for that action gets the broadcast.
        intent.setAction(action);
        ctx.sendBroadcast(intent);
    }
    public static void showAlertDialog(Activity act, String alert, String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setMessage(msg);
        builder.setTitle(alert);
        // The dialog cannot be cancelled, so the back key or an outside tap does not close it; OK
        // is the only way out, and it kills the current process through its own pid.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    int pid = android.os.Process.myPid();
                    android.os.Process.killProcess(pid);
                }catch (Exception e){}
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
    public static void showCenterToast(Context ctx, String strMsg){
        // Concatenating with "" turns a null message into the text "null" instead of throwing;
        // showTopToast does the same.
        Toast toast = Toast.makeText(ctx, ""+strMsg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    public static void showTopToast(Context ctx, String strMsg){
        Toast toast = Toast.makeText(ctx, ""+strMsg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }
    public static void writeTextToFile(String path, String text){
        try {
            // Passing false truncates an existing file, and println adds a line separator after
            // the text; a missing parent folder or any other error is swallowed, and the writer is
            // closed only when nothing failed before close.
            FileWriter fileWriter = new FileWriter(path, false);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            PrintWriter printWriter = new PrintWriter(bufferedWriter);
            printWriter.println(text);
            printWriter.close();
        }catch (Exception e){}
    }
}
