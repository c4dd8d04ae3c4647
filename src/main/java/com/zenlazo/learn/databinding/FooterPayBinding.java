/*
 * Binds the payment footer layout, giving typed access to its submit button, ten image views, two
 * payment option rows and the agreement text. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and then call bind. bind resolves all fourteen children one by
 * one in declaration order and returns a binding only if every one is present; the first missing
 * id stops the search and is reported in a NullPointerException. The fields are final, so the
 * binding keeps referring to the same views it found at bind time.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FooterPayBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and typed as LinearLayout because bind casts the root
   * to that type.
   */
  private final LinearLayout rootView;

  public final ColorButton footerPayBtnSubmit;

  public final ImageView footerPayImgAlipay;

  public final ImageView footerPayImgDict;

  public final ImageView footerPayImgExam;

  public final ImageView footerPayImgGrammarBook;

  public final ImageView footerPayImgKanji;

  public final ImageView footerPayImgLyricst;

  public final ImageView footerPayImgReading;

  public final ImageView footerPayImgReviewType;

  public final ImageView footerPayImgWordbook;

  public final ImageView footerPayImgWx;

  public final RelativeLayout footerPayLayoutAlipay;

  public final RelativeLayout footerPayLayoutWx;

  public final TextView footerPayTxtAgreement;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fourteen child fields
   * can be null.
   */
  private FooterPayBinding(LinearLayout rootView,
      ColorButton footerPayBtnSubmit, ImageView footerPayImgAlipay,
      ImageView footerPayImgDict, ImageView footerPayImgExam,
      ImageView footerPayImgGrammarBook, ImageView footerPayImgKanji,
      ImageView footerPayImgLyricst, ImageView footerPayImgReading,
      ImageView footerPayImgReviewType, ImageView footerPayImgWordbook,
      ImageView footerPayImgWx, RelativeLayout footerPayLayoutAlipay,
      RelativeLayout footerPayLayoutWx, TextView footerPayTxtAgreement) {
    this.rootView = rootView;
    this.footerPayBtnSubmit = footerPayBtnSubmit;
    this.footerPayImgAlipay = footerPayImgAlipay;
    this.footerPayImgDict = footerPayImgDict;
    this.footerPayImgExam = footerPayImgExam;
    this.footerPayImgGrammarBook = footerPayImgGrammarBook;
    this.footerPayImgKanji = footerPayImgKanji;
    this.footerPayImgLyricst = footerPayImgLyricst;
    this.footerPayImgReading = footerPayImgReading;
    this.footerPayImgReviewType = footerPayImgReviewType;
    this.footerPayImgWordbook = footerPayImgWordbook;
    this.footerPayImgWx = footerPayImgWx;
    this.footerPayLayoutAlipay = footerPayLayoutAlipay;
    this.footerPayLayoutWx = footerPayLayoutWx;
    this.footerPayTxtAgreement = footerPayTxtAgreement;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent, so layout params from the root element's
   * attributes are not resolved.
   */
  public static FooterPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FooterPayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that parent while
    // still returning the footer root; addView below does the attaching, and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.footer_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup casts the found view to the field's declared type, so an id that exists but points
   * at a view of another type throws ClassCastException instead of the missing-view error.
   */
  public static FooterPayBinding bind(View rootView) {
    int id;
    // A break from any of the fourteen checks jumps past the return to the throw, with id still
    // set to the id that failed.
    missingId: {
      id = R.id.footer_pay_btn_submit;
      ColorButton footerPayBtnSubmit = (ColorButton) ViewBindings.findChildViewById(rootView, id);
      if (footerPayBtnSubmit == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_alipay;
      ImageView footerPayImgAlipay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgAlipay == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_dict;
      ImageView footerPayImgDict = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgDict == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_exam;
      ImageView footerPayImgExam = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgExam == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_grammar_book;
      ImageView footerPayImgGrammarBook = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgGrammarBook == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_kanji;
      ImageView footerPayImgKanji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgKanji == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_lyricst;
      ImageView footerPayImgLyricst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgLyricst == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_reading;
      ImageView footerPayImgReading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgReading == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_review_type;
      ImageView footerPayImgReviewType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgReviewType == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_wordbook;
      ImageView footerPayImgWordbook = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgWordbook == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_wx;
      ImageView footerPayImgWx = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgWx == null) {
        break missingId;
      }

      // The two payment option rows are RelativeLayouts, not ImageViews; changing their type in
      // the layout requires changing these casts and fields to match.
      id = R.id.footer_pay_layout_alipay;
      RelativeLayout footerPayLayoutAlipay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerPayLayoutAlipay == null) {
        break missingId;
      }

      id = R.id.footer_pay_layout_wx;
      RelativeLayout footerPayLayoutWx = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerPayLayoutWx == null) {
        break missingId;
      }

      id = R.id.footer_pay_txt_agreement;
      TextView footerPayTxtAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerPayTxtAgreement == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views; the root must be a
      // LinearLayout or this cast fails.
      return new FooterPayBinding((LinearLayout) rootView, footerPayBtnSubmit, footerPayImgAlipay,
          footerPayImgDict, footerPayImgExam, footerPayImgGrammarBook, footerPayImgKanji,
          footerPayImgLyricst, footerPayImgReading, footerPayImgReviewType, footerPayImgWordbook,
          footerPayImgWx, footerPayLayoutAlipay, footerPayLayoutWx, footerPayTxtAgreement);
    }
    // Because the checks run in a fixed order, a layout missing both footer_pay_img_exam and
    // footer_pay_txt_agreement reports only footer_pay_img_exam, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
