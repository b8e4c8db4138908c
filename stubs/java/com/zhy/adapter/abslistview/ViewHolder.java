// Stands in for baseAdapter's ViewHolder (com.zhy.adapter.abslistview): finds views in a row.
package com.zhy.adapter.abslistview;

import android.view.View;
import android.widget.TextView;

public class ViewHolder {
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Searches the row on every call, unlike the library, which caches found views by id.
        return (T) convertView.findViewById(viewId);
    }

    public View getConvertView() {
        return convertView;
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
