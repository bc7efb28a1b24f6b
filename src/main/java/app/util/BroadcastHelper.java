/*
 * Sends and receives broadcasts by action name. The static senders build an Intent for the action;
 * two of them add a "mssg" extra, and one also an "id" extra. Those two set the app's own package,
 * so only this app's receivers get them. The instance methods wrap Context.registerReceiver and
 * unregisterReceiver and swallow every exception, so callers never learn whether a registration or
 * unregistration took effect.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BroadcastHelper {

    public BroadcastHelper(Context context){

    }

    /**
     * No package is set here, unlike the two variants below, so delivery is not limited to this
     * app's receivers.
     */
    public static void sendBroadcast(Context context,String actionName){
        Intent intent=new Intent(actionName);
        intent.setAction(actionName);
        context.sendBroadcast(intent);
    }
    public static void sendBroadcastWithMessage(Context context,String actionName,String message){
        Intent intent=new Intent(actionName);
        intent.setAction(actionName);
        // Receivers read the text under the key "mssg".
        intent.putExtra("mssg",message);
        // Limits delivery to components of this app's package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
    public static void sendBroadcastWithMessageAndId(Context context,String actionName,String message,String id){
        Intent intent=new Intent(actionName);
        intent.setAction(actionName);
        intent.putExtra("mssg",message);
        // A second extra under "id", read next to "mssg".
        intent.putExtra("id",id);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }


    /**
     * Unregister the receiver through the same context it was registered on. A failure here is
     * silent, so the receiver may simply never fire.
     */
    public void registerReceiver(Context context, BroadcastReceiver broadcast, String broadcastName){
        try{

            context.registerReceiver(broadcast,new IntentFilter(broadcastName));

        }catch (Exception e){

        }
    }

    /**
     * One receiver listens for both actions; it must check intent.getAction() to tell them apart.
     */
    public void registerReceiverForTwoActions(Context context, BroadcastReceiver broadcast,
                                              String broadcastName1,String broadcastName2){
        try{
            IntentFilter intentFilter=new IntentFilter();
            intentFilter.addAction(broadcastName1);
            intentFilter.addAction(broadcastName2);
            context.registerReceiver(broadcast,intentFilter);
        }catch (Exception e){

        }
    }

    /**
     * One filter matching any of the four actions.
     */
    public void registerReceiverForFourActions(Context context, BroadcastReceiver broadcast,
                                              String broadcastName1,String broadcastName2,String broadcastName3,String broadcastName4){
        try{
            IntentFilter intentFilter=new IntentFilter();
            intentFilter.addAction(broadcastName1);
            intentFilter.addAction(broadcastName2);
            intentFilter.addAction(broadcastName3);
            intentFilter.addAction(broadcastName4);
            context.registerReceiver(broadcast,intentFilter);
        }catch (Exception e){

        }
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * swallowed here, so a second call or a call without a prior registration does nothing.
     */
    public  void unregisterReceiver(Context context, BroadcastReceiver broadcast){
        try{

            context.unregisterReceiver(broadcast);

        }catch (Exception e){

        }
    }
}
