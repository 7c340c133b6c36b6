/*
 * Shows one program's detail: a header view built from an AudioProgram followed by its episodes as
 * TrackItemView rows. Adding an AudioProgram through add, addAll or addItem builds the header,
 * appends the program itself as the header's placeholder, then appends its episodes; other items
 * are appended as they are. The header, favorite toggle, download handler and favorite syncer are
 * created only in bindHeader, so they stay null until a program is added. The listener classes in
 * this package read header, favorite, download, downloadVisible and headerListener directly.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.Dorsaza.Android.MobileRadio.action.DownloadHandler;
import cn.com.Dorsaza.Android.MobileRadio.action.FavoriteSyncer;
import cn.com.Dorsaza.Android.MobileRadio.action.FavoriteToggle;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractArrayAdapter;
import cn.com.Dorsaza.Android.MobileRadio.view.item.ProgramHeaderView;
import cn.com.Dorsaza.Android.MobileRadio.view.item.TrackItemView;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 节目详情适配器
 */
public class ProgramDetailAdapter extends AbstractArrayAdapter {

    /**
     * Flipped by DownloadToggleListener; getView applies it to each episode row.
     */
    boolean downloadVisible = false;

    ProgramHeaderView header;
    OnHeaderActionListener headerListener;
    FavoriteToggle favorite;
    DownloadHandler download;
    private FavoriteSyncer favoriteSyncer;
    private Activity activity;
    /**
     * Passed to FavoriteSyncer, FavoriteToggle and DownloadHandler when the header is built.
     */
    private int pageId;

    public ProgramDetailAdapter(Context context, ListView listView, int pageId) {
        super(context, new ArrayList<ListItem>(), listView);
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        this.pageId = pageId;
    }

    private void bindHeader(AudioProgram program) {

        header = new ProgramHeaderView(getContext());
        header.setTitle(program.getTitle());
        header.setEmcee(program.getEmcee());
        header.setIntroduction(program.getIntroduction());
        header.setRate(program.getRate(),new HeaderClickListener(this));
        header.setFavoriteClick(new FavoriteClickListener(this));
        header.setDownloadClick(new DownloadToggleListener(this));

        favoriteSyncer = new FavoriteSyncer(program, pageId);
        // Runs once per header build, which means once for each AudioProgram added.
        favoriteSyncer.syncIfLoggedIn();
        favorite = new FavoriteToggle(activity, program, pageId);
        // The header's first favorite state comes from the newly built toggle.
        header.setFavoriteStatus(favorite.isFavorite());
        download = new DownloadHandler(activity, pageId);
    }

    private TrackItemView obtainDetailView(View convertView) {
        if (convertView == null || !(convertView instanceof TrackItemView)) {
            return new TrackItemView(getContext());
        }
        return (TrackItemView) convertView;
    }

    private int headerCount() {
        return hasHeader() ? 1 : 0;
    }

    private boolean hasHeader() {
        return header != null;
    }

    public void setHeaderListener(OnHeaderActionListener listener) {
        headerListener = listener;
    }

    /**
     * Each AudioProgram added replaces the header and its helpers, so only the latest program's
     * header is shown.
     */
    public void addItem(ListItem item) {
        if (item instanceof AudioProgram) {
            AudioProgram program = (AudioProgram) item;
            bindHeader(program);
            super.add(program);
            super.addAll(program.getEpisodes());
        } else {
            super.add(item);
        }
    }

    @Override
    public void add(Object object) {
        addItem((ListItem) object);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addAll(@SuppressWarnings("rawtypes") Collection collection) {
        // Each element is cast to ListItem, so a non-ListItem element throws ClassCastException.
        for (ListItem item : (Collection<ListItem>) collection) {
            addItem(item);
        }
    }

    @Override
    public int getItemCount() {
        // Example: the program placeholder plus 8 episodes gives getCount() 9 and getItemCount()
        // 8.
        return super.getCount() - headerCount();
    }

    @Override
    public void clear() {
        super.clear();
        // Dropping the header makes hasHeader false, so getView stops returning it and
        // getItemCount stops subtracting one; favorite and download keep their last values.
        header = null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The header covers position 0 only while the program placeholder sits there, which holds
        // when the program was the first item added.
        if (position == 0 && hasHeader()) {
            return header;
        }
        TrackItemView itemView = obtainDetailView(convertView);
        // Every non-header row is cast to VideoItem, so a different item added through addItem
        // would throw here.
        VideoItem item = (VideoItem) getItem(position);
        itemView.setTitle(item.getTitle());
        itemView.setSelected(item.isSelected());
        itemView.setPlayed(item.isPlayed());
        itemView.setDownloadVisibility(downloadVisible);
        // A fresh DownloadClickListener per bind ties the button to this row's episode, even when
        // the view is recycled.
        itemView.setOnDownloadClickListener(new DownloadClickListener(this, item));
        animateIfNew(itemView,position);
        return itemView;
    }

}
