/*
 * Binds the views of the fragment_wordbook_category layout, a ConstraintLayout holding a refresh
 * button, a divider, a MagicIndicator, a toolbar and a ViewPager2, into one object with a final
 * field for each. The inflate overloads inflate the layout and pass its root to bind, which finds
 * the five children by id in order and throws a NullPointerException naming the first one missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentWordbookCategoryBinding implements ViewBinding {
    public final AppCompatImageButton buttonRefresh;
    public final View divider;
    public final MagicIndicator magicIndicator;
    /**
     * Private and returned through getRoot, which narrows the return type to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final MyToolbar toolbar;
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind after all five views were found.
     */
    private FragmentWordbookCategoryBinding(ConstraintLayout rootView, AppCompatImageButton buttonRefresh, View divider, MagicIndicator magicIndicator, MyToolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.buttonRefresh = buttonRefresh;
        this.divider = divider;
        this.magicIndicator = magicIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentWordbookCategoryBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's XML layout parameters are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    public static FragmentWordbookCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout parameters; attaching is a separate
        // addView, which throws NullPointerException if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.fragment_wordbook_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWordbookCategoryBinding bind(View rootView) {
        // id holds the id being looked up so the throw names the first missing view; for example,
        // if magicIndicator is absent, the message names it and toolbar and view_pager are not
        // checked.
        int id = R.id.button_refresh;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.button_refresh);
        if (appCompatImageButton != null) {
            id = R.id.divider;
            // divider is bound as a plain View, so any view type with that id is accepted.
            View view = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (view != null) {
                id = R.id.magicIndicator;
                MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, R.id.magicIndicator);
                if (magicIndicator != null) {
                    id = R.id.toolbar;
                    MyToolbar myToolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (myToolbar != null) {
                        id = R.id.view_pager;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                        if (viewPager2 != null) {
                            // The root is cast to ConstraintLayout, so a root of another type
                            // throws ClassCastException even when all children exist.
                            return new FragmentWordbookCategoryBinding((ConstraintLayout) rootView, appCompatImageButton, view, magicIndicator, myToolbar, viewPager2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
