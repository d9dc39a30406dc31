/*
 * Feeds a list of asset image paths to a list widget, decoding each path into a circular picture
 * and giving one selected row a highlight background. The selected position starts at 0, so the
 * first row is highlighted until setSelectedPosition is called, and callers must call
 * notifyDataSetChanged afterwards for the change to show.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class GirlAdapter extends BaseAdapter {
    ArrayList<String> imagePaths;
    Context context;
    private int selectedPosition;

    public class ViewHolder {
        LinearLayout container;
        CircleImageView image;
    }
    public GirlAdapter(ArrayList<String> imageList, Context context) {
        imagePaths = imageList;
        this.context = context;
    }
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }
    @Override
    public int getCount() {
        return imagePaths.size();
    }
    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The row id is simply its position in the list.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder = new ViewHolder();
        if (row == null) {
            row = LayoutInflater.from(context).inflate(
                    R.layout.item_girls, null);
        }

        holder.image = (CircleImageView) row.findViewById(R.id.imageitem);
        holder.container = (LinearLayout) row.findViewById(R.id.fl_Main);

        // The picture is decoded from assets again on every getView call; a read error is only
        // logged.
        try (InputStream in = context.getAssets().open(imagePaths.get(position))) {
            holder.image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Highlight the selected item, clear the background of the others
        if (selectedPosition == position) {
            holder.container.setBackgroundResource(R.drawable.ovel);
        } else {
            // Resource 0 removes any background, so a recycled row loses an earlier highlight.
            holder.container.setBackgroundResource(0);
        }
        return row;
    }
}
