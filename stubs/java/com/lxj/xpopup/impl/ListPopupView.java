// Stands in for XPopup's attach and bottom list popups (com.lxj:xpopup): rows of text, a tap picks one.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class ListPopupView extends BasePopupView {
    private final String title;
    private final String[] data;
    private final OnSelectListener listener;
    private final boolean bottom;

    /** title null: no title row; bottom: sits full width at the bottom of the screen. */
    public ListPopupView(Context context, String title, String[] data, OnSelectListener listener, boolean bottom) {
        super(context);
        this.title = title;
        this.data = data;
        this.listener = listener;
        this.bottom = bottom;
    }

    @Override
    protected void onCreate() {
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        if (title != null) rows.addView(row(title, Color.GRAY));
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = row(data[i], Color.BLACK);
            row.setOnClickListener(v -> {
                // A null listener throws here on a tap; XPopup's list popups check for null first.
                listener.onSelect(position, data[position]);
                dismiss();
            });
            rows.addView(row);
        }
        addView(rows);
    }

    private TextView row(String text, int color) {
        TextView view = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setText(text);
        return view;
    }

    @Override
    protected void place(WindowManager.LayoutParams lp) {
        if (bottom) {
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
    }
}
