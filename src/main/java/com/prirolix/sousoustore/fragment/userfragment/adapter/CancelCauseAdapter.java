/*
 * Shows a list of cancellation-reason strings as single-choice rows. The row whose index equals
 * the stored selection gets a checked image, and every other row gets an unchecked one. Tapping a
 * row does not change the selection: it hands the row index and its check image to the
 * OnLastClickListener. The mark moves only when setPosition is called, which redraws the visible
 * rows.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

import java.util.List;

/**
 * 取消原因适配
 */
public class CancelCauseAdapter extends BaseAdapter{

    private Context context;
    private List<String> list;
    /**
     * Selected row index, where -1 means none; any value outside the list also leaves every row
     * unchecked.
     */
    private int Position = -1;
    private OnLastClickListener onLastClickListener;

    public CancelCauseAdapter(Context context,List<String> list){
        this.context = context;
        this.list = list;
    }

    public void setPosition(int position) {
        this.Position = position;
        notifyDataSetChanged();
    }
    public int getPosition(){
        return Position;
    }

    public void setOnLastClickListener(OnLastClickListener onLastClickListener){
        this.onLastClickListener = onLastClickListener;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows; the list is set only by the constructor.
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Each row's views are inflated once and cached in a ViewHolder stored as the tag, then
        // reused for recycled rows.
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_cause_layout,null);
            holder.cause_tv=(TextView)convertView.findViewById(R.id.cause_tv);
            holder.checkBox=(ImageView) convertView.findViewById(R.id.check_box);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        holder.cause_tv.setText(list.get(position));

        // Example: after setPosition(2), row 2 shows checked_press and rows 0, 1 and 3 show
        // check_normal. Both branches set the image, so a recycled row never keeps a stale check.
        if (Position ==position){
            holder.checkBox.setImageResource(R.drawable.checked_press);
            // The image's tag holds the current selection index, not this row's index.
            holder.checkBox.setTag(Position);
        }else {
            holder.checkBox.setTag(Position);
            holder.checkBox.setImageResource(R.drawable.check_normal);
        }
        // A new listener is attached on every bind, so it carries this row's current index and
        // check image.
        convertView.setOnClickListener(new ClickListener(position,holder.checkBox));


        return convertView;
    }

    class ViewHolder{
        TextView cause_tv;
        ImageView checkBox;
    }

    private class ClickListener implements View.OnClickListener{
        private int position;
        private ImageView check_img;


        public ClickListener(int position,ImageView check_img){
            this.position = position;
            this.check_img = check_img;
        }
        @Override
        public void onClick(View v) {
            // With no listener registered, a tap does nothing.
            if(onLastClickListener != null){
                onLastClickListener.ClickLastPosition(position,check_img);
            }
        }
    }

    public interface  OnLastClickListener{
        public void ClickLastPosition(int position, ImageView check_img);
    }

}
