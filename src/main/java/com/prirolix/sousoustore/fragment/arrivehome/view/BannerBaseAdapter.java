/*
 * Abstract pager adapter behind BannerView. setData copies the list, and with more than one item
 * getCount reports Integer.MAX_VALUE. instantiateItem then maps each pager position back to a real
 * item with a modulo, so pages repeat. Each page is inflated from the subclass layout, recorded as
 * mConvertView, filled by convert, and given a touch listener that reports down, up and click to
 * an optional OnPageTouchListener. Subclasses must call setImage only inside convert, because it
 * searches the page most recently inflated.
 */
package com.prirolix.sousoustore.fragment.arrivehome.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for {@link BannerView}. Subclasses give the page layout and fill each page in
 * convert; setImage loads a url into an image of the page being converted. With more than one
 * item the pages repeat, so the banner can keep scrolling forward.
 */
public abstract class BannerBaseAdapter<T> extends PagerAdapter {

    protected Context mContext;
    /**
     * Owned copy of the banner items; starts empty so counts and modulo are defined before
     * setData.
     */
    private List<T> mDatas = new ArrayList<>();
    private OnPageTouchListener<T> mOnPageTouchListener;
    /**
     * Last page inflated, shared with setImage; it is replaced on every instantiateItem, so it is
     * only the current page during convert.
     */
    private View mConvertView;

    public BannerBaseAdapter(Context context) {
        mContext = context;
    }

    protected abstract int getLayoutResID();

    protected abstract void convert(View convertView, T t);

    public void setData(List<T> datas) {
        // Copies the list so later changes to the caller's list do not alter the pages until
        // setData is called again.
        mDatas = new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    /**
     * Number of distinct banner items, used for dots and by BannerView to decide whether to
     * auto-scroll.
     */
    public int getRealCount() {
        return mDatas.size();
    }

    public void setOnPageTouchListener(OnPageTouchListener<T> listener) {
        mOnPageTouchListener = listener;
    }

    /**
     * Loads url into the ImageView with the given id on the page being converted.
     */
    protected void setImage(int viewId, String url) {
        // Looks the id up in mConvertView, so called outside convert it targets whichever page was
        // inflated last.
        ImageView imageView = (ImageView) mConvertView.findViewById(viewId);
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    @Override
    public int getCount() {
        // With two or more items the pager sees an effectively endless strip; with zero or one it
        // sees the real count, so an empty list never reaches the modulo in instantiateItem.
        return mDatas.size() > 1 ? Integer.MAX_VALUE : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Treats every page as gone on notifyDataSetChanged, forcing all visible pages to be
        // rebuilt after setData instead of keeping stale content.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Folds the huge pager index back into the list, e.g. position 7 with 3 items gives item
        // 1.
        final int realPosition = position % mDatas.size();
        final T t = mDatas.get(realPosition);
        View view = LayoutInflater.from(mContext).inflate(getLayoutResID(), container, false);
        mConvertView = view;
        convert(view, t);
        // Each page gets its own listener, capturing realPosition and t, so clicks report the item
        // of that page.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mOnPageTouchListener == null) {
                    // Without a listener the touch is not consumed and falls through to the
                    // default handling.
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mOnPageTouchListener.onPageDown();
                        break;
                    case MotionEvent.ACTION_UP:
                        mOnPageTouchListener.onPageUp();
                        // Click fires on the up of a tap; when the pager takes over a swipe, the
                        // page gets ACTION_CANCEL instead, so a swipe reports only onPageUp.
                        mOnPageTouchListener.onPageClick(realPosition, t);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mOnPageTouchListener.onPageUp();
                        break;
                    default:
                        break;
                }
                // Consuming every event keeps the page receiving the rest of the gesture,
                // including the up that triggers the click.
                return true;
            }
        });
        // The pager does not add pages itself; the returned view is also the key checked by
        // isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnPageTouchListener<T> {
        void onPageClick(int position, T t);

        void onPageDown();

        void onPageUp();
    }
}
