/*
 * Binds the header_listening_detail_title layout, a LinearLayout with two TextViews, into one
 * object whose final fields hold the confidence and title labels. The inflate overloads inflate
 * the layout and pass its root to bind, which looks up both labels and throws a
 * NullPointerException naming the first one missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class HeaderListeningDetailTitleBinding implements ViewBinding {
    /**
     * Private and returned through getRoot, which narrows the return type to LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView textConfidence;
    public final TextView textTitle;

    private HeaderListeningDetailTitleBinding(LinearLayout rootView, TextView textConfidence, TextView textTitle) {
        this.rootView = rootView;
        this.textConfidence = textConfidence;
        this.textTitle = textTitle;
    }

    @Override // viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HeaderListeningDetailTitleBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's XML layout parameters are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    public static HeaderListeningDetailTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout parameters; attaching is the
        // separate addView call, which throws NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.header_listening_detail_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderListeningDetailTitleBinding bind(View rootView) {
        // id holds the id being looked up, so if text_confidence is found but text_title is not,
        // the message names text_title.
        int id = R.id.text_confidence;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_confidence);
        if (textView != null) {
            id = R.id.text_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_title);
            if (textView2 != null) {
                // Both TextViews were found; the root is cast to LinearLayout, so a root of
                // another type throws ClassCastException.
                return new HeaderListeningDetailTitleBinding((LinearLayout) rootView, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
