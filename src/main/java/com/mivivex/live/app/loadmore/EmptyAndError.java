/*
 * Builds placeholder views for a screen: an empty or error view with a tip text, and a
 * not-logged-in view. Each method inflates its layout with the given parent but does not attach
 * it. Taps go to the caller's ViewClick, which is called only when the view is clicked.
 */
package com.mivivex.live.app.loadmore;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivex.live.R;

public class EmptyAndError {

    /**
     * Passing the parent lets its layout params apply to the inflated root, but the caller must
     * still add the returned view itself.
     */
    public static View getViewFragment(Fragment fragment, ViewGroup viewParent, String text, ViewClick viewClick) {
        View view = fragment.getLayoutInflater().inflate(R.layout.empty_view, viewParent, false);
        TextView textTips = view.findViewById(R.id.textTips);
        // Null or empty text falls back to the built-in tip, so callers may pass null.
        if (TextUtils.isEmpty(text)) {
            textTips.setText("空空的...");
        } else {
            textTips.setText(text);
        }
        // The listener is on the root, so a tap anywhere on the placeholder triggers the callback.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.setClick();
            }
        });
        return view;
    }

    /**
     * Same behaviour as getViewFragment, except the inflater comes from an Activity.
     */
    public static View getViewActivity(Activity activity, ViewGroup viewParent, String text, ViewClick viewClick) {
        View view = activity.getLayoutInflater().inflate(R.layout.empty_view, viewParent, false);
        TextView textTips = view.findViewById(R.id.textTips);
        if (TextUtils.isEmpty(text)) {
            textTips.setText("空空的...");
        }else {
            textTips.setText(text);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.setClick();
            }
        });
        return view;
    }

    /**
     * Here only the textLogin child gets a listener; taps elsewhere on the root are not handled by
     * this method.
     */
    public static View getUnLoginFragment(Fragment fragment, ViewGroup viewParent, ViewClick viewClick) {
        View view = fragment.getLayoutInflater().inflate(R.layout.no_login, viewParent, false);
        TextView textLogin = view.findViewById(R.id.textLogin);
        textLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.setClick();
            }
        });
        return view;
    }

    public interface ViewClick {
        void setClick();
    }
}
