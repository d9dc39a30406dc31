/*
 * Stores a single on/off notification preference in the private "setting" preferences file under
 * the key "noti".
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util;

import android.content.Context;
import android.content.SharedPreferences;

public class NotificationSettings {
    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public NotificationSettings(Context context) {

        this.context = context;
        preferences = this.context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        editor = preferences.edit();

    }

    public Boolean isNotificationEnabled(){
        // Returns true when the key has never been written.
        return preferences.getBoolean("noti",true);
    }

    public void setNotificationEnabled(Boolean enabled){
        editor.putBoolean("noti",enabled);
        // apply writes to disk asynchronously, while the in-memory value is visible to readers at
        // once.
        editor.apply();
    }

}
