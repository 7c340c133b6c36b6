/*
 * Renders a list mixing AudioProgram and Comment items, choosing the row view by each item's
 * runtime type. Programs fill a ProgramItemView, and comments fill a NewsItemView whose subtitle
 * is the formatted time placed into a string resource template. A view is reused only when
 * convertView already has the matching type, and every returned row goes through animateIfNew from
 * the base class.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractArrayAdapter;
import cn.com.Dorsaza.Android.MobileRadio.view.item.NewsItemView;
import cn.com.Dorsaza.Android.MobileRadio.view.item.ProgramItemView;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.Comment;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

import java.util.ArrayList;

/**
 * 混合项目适配器
 * 加载节目信息，新闻信息，...
 */
public class MixedItemAdapter extends AbstractArrayAdapter {

    public MixedItemAdapter(Context context, ListView listView) {
        super(context, new ArrayList<ListItem>(), listView);
    }

    /**
     * Reuses convertView only when it is a ProgramItemView, so a recycled news row is never
     * refilled as a program.
     */
    private ProgramItemView obtainProgramView(View convertView) {
        if (convertView == null || !(convertView instanceof ProgramItemView)) {
            return new ProgramItemView(getContext());
        }
        return (ProgramItemView) convertView;
    }

    /**
     * Same reuse rule as obtainProgramView, for NewsItemView.
     */
    private NewsItemView obtainNewsView(View convertView){
        if(convertView == null || !(convertView instanceof NewsItemView))
            return new NewsItemView(getContext());
        return (NewsItemView)convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItem item = (ListItem) getItem(position);
        View view = convertView;
        // An item of neither type falls through with view still set to convertView, which may be
        // null or a row built for the other type.
        if (item instanceof AudioProgram) {
            ProgramItemView programView = obtainProgramView(convertView);
            AudioProgram program = (AudioProgram) item;
            programView.setTitle(program.getTitle());
            programView.setChannel(program.getChannel());
            programView.setRate(program.getRate());
            programView.setComments(program.getComments());
            programView.setViews(program.getViews());
            programView.setThumbnail(program.getThumbnail());
            view = programView;
        }else if(item instanceof Comment){
            NewsItemView newsView = obtainNewsView(convertView);
            Comment news = (Comment)item;
            newsView.setTitle(news.getTitle());
            // String.format fills the list_item_news_subtitle template with TextCodec.formatTime
            // of the comment's time.
            newsView.setSubTitle(String.format(getContext().getString(R.string.list_item_news_subtitle),
                    TextCodec.formatTime(news.getTime())));
            newsView.setImage(news.getImage());
            newsView.setIcon("",5); // 固定显示5条未读
            view = newsView;
        }
        // Runs for every branch, including the fallthrough case.
        animateIfNew(view,position);
        return view;
    }
}
