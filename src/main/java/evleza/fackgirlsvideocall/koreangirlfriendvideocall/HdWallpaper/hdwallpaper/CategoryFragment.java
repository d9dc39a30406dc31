/*
 * Shows the shared AppData.categories list as a three-column grid, and on a tap stores that
 * category's name in the shared AppData.searchText before opening SearchWallActivity, passing the
 * query through that field rather than the Intent.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.hdwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.AppData;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.HdWallpaper.utils.RecyclerItemClickListener;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;
import evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.adapter.CategoryAdapter;

/**
 * The wallpaper categories InitTask loaded; a tap shows that category's wallpapers through the
 * search screen.
 */
public class CategoryFragment extends Fragment {
    /**
     * Both view fields stay null until onCreateView runs, so showCategories must not be called
     * before then.
     */
    private RecyclerView recyclerView;
    private View emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.hw_fragment_category, container, false);
        recyclerView = view.findViewById(R.id.rv_category);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes AppData.categories directly, so the adapter must show that
                // same list in the same order.
                AppData.searchText = AppData.categories.get(position).getName();
                startActivity(new Intent(getActivity(), SearchWallActivity.class));
            }
        }));
        emptyText = view.findViewById(R.id.tv_empty_category);
        // This runs only after both fields are assigned, because showCategories uses both.
        showCategories();
        return view;
    }

    /**
     * Shows AppData.categories; HwMainActivity calls it again when InitTask has replaced the list.
     */
    public void showCategories() {
        // A new adapter is built on each call, so a replaced list object is picked up.
        recyclerView.setAdapter(new CategoryAdapter(getActivity(), AppData.categories));
        // An empty list shows the placeholder text, and any entry hides it.
        emptyText.setVisibility(AppData.categories.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
