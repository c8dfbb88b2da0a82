/*
 * Bottom sheet dialog with a single-choice wheel of strings. Builder collects the data, initial
 * index, title and listener; create() inflates the layout, fills a non-looping LoopView, makes a
 * title tap cancel and a finish tap report the centred item, and sizes the window to full width at
 * the bottom of the screen. Each create() call builds a new dialog from the Builder's current
 * state.
 */
package com.norraren.allpeoplesavemoney.lifepay.view.ioswheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norraren.allpeoplesavemoney.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部滚轮单选对话框（由 Builder 创建）
 */
public class DataPickerDialog extends Dialog {

    /**
     * onDataSelected receives the chosen string and its index in the data list; onCancel fires
     * only on a title tap, and dismissing by an outside touch calls neither.
     */
    public interface OnDataSelectedListener {
        void onDataSelected(String data, int position);

        void onCancel();
    }

    public DataPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        /**
         * create() hands this list to LoopView, which keeps the reference, so a later setData on
         * the Builder also changes what an already created dialog shows and reports.
         */
        private final List<String> data = new ArrayList<>();
        /**
         * Defaults to 0, the first item.
         */
        private int selection;
        private String title;
        private OnDataSelectedListener onDataSelectedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> dataList) {
            data.clear();
            if (dataList != null) {
                data.addAll(dataList);
            }
            return this;
        }

        /**
         * Not range-checked here; with the wheel not looping, getCurrentItem clamps the result, so
         * 9 with 5 items reports index 4.
         */
        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            onDataSelectedListener = listener;
            return this;
        }

        public DataPickerDialog create() {
            final DataPickerDialog dialog = new DataPickerDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_data, null);
            TextView titleView = (TextView) view.findViewById(R.id.tx_title);
            if (title != null) {
                titleView.setText(title);
            }
            final LoopView loopData = (LoopView) view.findViewById(R.id.loop_data);
            loopData.setArrayList(data);
            loopData.setNotLoop();
            // The initial index is applied only when there is data; with an empty list the wheel
            // stays at offset 0.
            if (data.size() > 0) {
                loopData.setCurrentItem(selection);
            }
            // The title view also works as the cancel control.
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both handlers dismiss before calling the listener, so the callback runs with
                    // the dialog already closed.
                    dialog.dismiss();
                    if (onDataSelectedListener != null) {
                        onDataSelectedListener.onCancel();
                    }
                }
            });
            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // With no data, finish only dismisses; the size check keeps data.get from
                    // throwing.
                    if (onDataSelectedListener != null && data.size() > 0) {
                        // getCurrentItem rounds the wheel offset to the nearest row, so a tap
                        // during the settle animation reports the row nearest the current
                        // position.
                        int position = loopData.getCurrentItem();
                        onDataSelectedListener.onDataSelected(data.get(position), position);
                    }
                }
            });
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            if (window != null) {
                // Clearing the decor padding together with MATCH_PARENT width lets the content
                // span the full screen width.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.popup_locationchoose_bottom);
            }
            // An outside tap closes the dialog without calling the listener.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
