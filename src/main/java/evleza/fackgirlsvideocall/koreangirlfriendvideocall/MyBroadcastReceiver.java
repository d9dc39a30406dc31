/*
 * Starts AndroidCallActivity whenever a broadcast reaches this receiver; nothing in the incoming
 * intent is read.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarm that PrivewActivity sets and opens the incoming-call screen.
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent callIntent = new Intent(context, AndroidCallActivity.class);
        // A receiver's context has no activity task to start into, so the call screen needs a new
        // task.
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(callIntent);
    }
}
