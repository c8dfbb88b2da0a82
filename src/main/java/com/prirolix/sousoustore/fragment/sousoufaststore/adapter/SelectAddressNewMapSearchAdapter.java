/*
 * Shows place search results like the plain place list, but marks the first occurrence of the
 * search keyword in each name and address in orange. The keyword is read at bind time, so
 * setmKeyWord takes effect only for rows bound after it is called, for example by calling it
 * before setList. Tapped row positions go to the OnItemClick listener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

import java.util.HashMap;
import java.util.List;

public class SelectAddressNewMapSearchAdapter extends RecyclerView.Adapter<SelectAddressNewMapSearchAdapter.ViewHolder> {

    private Context context;

    private List<HashMap<String, String>> list;

    private OnItemClick mOnItemClick;

    /**
     * When null, rows show plain text with no highlight.
     */
    private String mKeyWord;

    public SelectAddressNewMapSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not refresh rows by itself; the new keyword applies on the next bind.
     */
    public void setmKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }

    public void setList(List<HashMap<String, String>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setmOnItemClick(OnItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    /**
     * Empties the list object passed to setList, so the caller's list is emptied too; no change
     * notification is sent here.
     */
    public void ClearData() {
        if (list != null) {
            list.clear();
        }
    }

    @Override
    public SelectAddressNewMapSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_address_newmap, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectAddressNewMapSearchAdapter.ViewHolder holder, final int position) {
        setColor(holder.item_select_address_detail, list.get(position).get("name"), mKeyWord);

        setColor(holder.item_select_address_county, list.get(position).get("address"), mKeyWord);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before a tap, since it is called without a null check.
                mOnItemClick.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? (list.size() > 0 ? list.size() : 0) : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView item_select_address_detail;
        private TextView item_select_address_county;

        public ViewHolder(View itemView) {
            super(itemView);
            item_select_address_detail = (TextView) itemView.findViewById(R.id.item_select_address_detail);
            item_select_address_county = (TextView) itemView.findViewById(R.id.item_select_address_county);
        }
    }

    public interface OnItemClick {
        void OnItemClick(int position);
    }

    /**
     * 把文本keyValue中的 keyWord设置为高亮＝》显示关键字＝》匹配
     *
     * @param tv       最终应用的TextView
     * @param keyValue 文本信息
     * @param keyWord  搜索关键字
     */
    private void setColor(TextView tv, String keyValue, String keyWord) {
        // Splits the text around the first match only. Example: "Central Park Road" with "Park"
        // gives start 8 and length 4, producing "Central " plus a highlighted "Park" plus " Road";
        // an empty keyword matches at 0 and highlights nothing.
        if (keyWord != null && keyValue != null && keyValue.contains(keyWord)) {
            int start = keyValue.indexOf(keyWord);
            int keyLength = keyWord.length();
            String startValue = keyValue.substring(0, start);
            String middleValue = keyValue.substring(start, keyLength + start);
            String endValue = keyValue.substring(keyLength + start, keyValue.length());
            // The whole string is parsed as HTML, so any markup characters in the name or address
            // are interpreted rather than shown literally.
            tv.setText(Html.fromHtml
                    (new StringBuilder().append(startValue)
                            .append("<font color=#FF8903>").append(middleValue)
                            .append("</font>").append(endValue).toString()));
        } else {
            // With no keyword, no text or no match, the text is shown without styling.
            tv.setText(keyValue);
        }
    }
}
