/*
 * Binds the views of the fragment_word_patch_add layout into one object whose public final fields
 * hold the add button, the check box, the kana edit text, the swipe list, the step label, the
 * toolbar and the input view. Both inflate overloads end in bind, and callers may also pass an
 * already inflated root to bind directly. bind looks up every child by id once and then stores
 * only those references, which stay fixed for the life of the binding.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaEditText;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentWordPatchAddBinding implements ViewBinding {
    public final ColorButton buttonAdd;
    public final AppCompatCheckBox chkAll;
    public final KanaEditText editWord;
    public final SwipeRecyclerView recycler;
    /**
     * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final TextView textStep;
    public final MyToolbar toolbar;
    public final View viewInput;

    /**
     * Private, so the only way to get an instance is through bind, after every view has been found
     * non-null.
     */
    private FragmentWordPatchAddBinding(RelativeLayout rootView, ColorButton buttonAdd, AppCompatCheckBox chkAll, KanaEditText editWord, SwipeRecyclerView recycler, TextView textStep, MyToolbar toolbar, View viewInput) {
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.chkAll = chkAll;
        this.editWord = editWord;
        this.recycler = recycler;
        this.textStep = textStep;
        this.toolbar = toolbar;
        this.viewInput = viewInput;
    }

    @Override // viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentWordPatchAddBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters declared on the root of the XML have no
        // container to be resolved against, and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentWordPatchAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so parent only supplies layout parameters; attaching is a
        // separate addView call, and a null parent with attachToParent true fails there with
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_word_patch_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWordPatchAddBinding bind(View rootView) {
        // id always holds the id being looked up at that moment, so the exception at the end names
        // the first view that was not found; for example, if button_add is found but chk_all is
        // not, the message names chk_all and the five later ids are never checked.
        int id = R.id.button_add;
        ColorButton colorButton = (ColorButton) ViewBindings.findChildViewById(rootView, R.id.button_add);
        if (colorButton != null) {
            id = R.id.chk_all;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.chk_all);
            if (appCompatCheckBox != null) {
                id = R.id.edit_word;
                KanaEditText kanaEditText = (KanaEditText) ViewBindings.findChildViewById(rootView, R.id.edit_word);
                if (kanaEditText != null) {
                    id = R.id.recycler;
                    SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
                    if (swipeRecyclerView != null) {
                        id = R.id.text_step;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_step);
                        if (textView != null) {
                            id = R.id.toolbar;
                            MyToolbar myToolbar = (MyToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (myToolbar != null) {
                                id = R.id.view_input;
                                View view = ViewBindings.findChildViewById(rootView, R.id.view_input);
                                if (view != null) {
                                    // Reached only when all seven lookups returned a view; the
                                    // root is cast to RelativeLayout, so binding a root of another
                                    // type throws ClassCastException.
                                    return new FragmentWordPatchAddBinding((RelativeLayout) rootView, colorButton, appCompatCheckBox, kanaEditText, swipeRecyclerView, textView, myToolbar, view);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name for id rather than its number, so a log shows which
        // layout entry is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
