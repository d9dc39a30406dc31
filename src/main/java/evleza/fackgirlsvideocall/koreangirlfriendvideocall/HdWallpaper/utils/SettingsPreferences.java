/*
 * Opens the app-private SharedPreferences file named "setting" for the given context and keeps it
 * with one editor obtained at construction.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPreferences {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Context context;

    public SettingsPreferences(Context context){
        this.context = context;
        preferences = this.context.getSharedPreferences("setting",Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
