/*
 * ListView adapter base for one row layout. It recycles rows through a holder stored in each row
 * view's tag, which caches looked-up child views by id, and it hands binding to the subclass's
 * getView(holder, item, position).
 */
package com.prirolix.sousoustore.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class LvBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;
    protected int mLayout;

    public LvBaseAdapter(Context mContext, List<T> mList, int mLayout){
        this.mContext = mContext;
        this.mList = mList;
        this.mLayout = mLayout;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView, which reads mList directly, is not reached
        // for it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row brings back the holder stored in its tag; a new row is inflated and
        // tagged.
        ViewHolder holder = ViewHolder.getInstance(mContext, convertView, mLayout);
        getView(holder, mList.get(position), position);

        return holder.getConvertView();
    }


    public abstract void getView(ViewHolder holder, T t, int position);

    public static class ViewHolder {

        private View convertView;
        private SparseArray<View> views;

        private ViewHolder(View convertView) {
            views = new SparseArray<View>();
            this.convertView = convertView;
            // Tagging the row is what lets getInstance recover this holder when the ListView
            // recycles the view.
            this.convertView.setTag(this);
        }

        public static ViewHolder getInstance(Context context, View convertView, int layout) {

            if(convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layout, null);
                return new ViewHolder(convertView);
            }
            return (ViewHolder) convertView.getTag();
        }

        /**
         * The first lookup of an id searches the row and caches the result. A null result stays
         * null in the cache, so that id is searched again on the next call.
         */
        public <T extends View> T findViewById(int id) {

            View v = views.get(id);

            if(v == null) {
                v = convertView.findViewById(id);
                views.append(id, v);
            }

            return (T) v;
        }

        private View getConvertView() {
            return convertView;
        }

    }

}
