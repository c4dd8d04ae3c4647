/*
 * Binds the fragment_wordbook_category_second layout, a FrameLayout whose only bound child is a
 * RecyclerView, into one object. The inflate overloads inflate the layout and hand the root to
 * bind, which requires the recycler view to be present.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentWordbookCategorySecondBinding implements ViewBinding {
    public final RecyclerView recycler;
    private final FrameLayout rootView;

    /**
     * Private, so instances come only from bind once the RecyclerView has been found.
     */
    private FragmentWordbookCategorySecondBinding(FrameLayout rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override // viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentWordbookCategorySecondBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's XML layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    public static FragmentWordbookCategorySecondBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only provides layout parameters; with attachToParent
        // true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_wordbook_category_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWordbookCategorySecondBinding bind(View rootView) {
        // With a single child to look up, no running id is needed: the exception names
        // R.id.recycler directly.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler)));
        }
        // The root is cast to FrameLayout, so binding a root of another type throws
        // ClassCastException.
        return new FragmentWordbookCategorySecondBinding((FrameLayout) rootView, recyclerView);
    }
}
