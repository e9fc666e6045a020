/*
 * Binds the feedback screen's back arrow, text field, image grid and submit button into an
 * AdviceRebackActivity. Clicks on both buttons go to its onViewClicked through debounced
 * listeners. unbind clears the four fields and both listeners, and may be called only once.
 */
package com.example.ldb.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.ruffian.library.RTextView;

public class AdviceRebackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call sees null and throws.
   */
  private AdviceRebackActivity target;

  /**
   * The back arrow and the submit button, held only so unbind can remove their listeners.
   */
  private View view2131231020;

  private View view2131231318;

  public AdviceRebackActivity_ViewBinding(AdviceRebackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdviceRebackActivity_ViewBinding(final AdviceRebackActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped first, so the same view is both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_my_advice_reback_arrow, "field 'ivMyAdviceRebackArrow' and method 'onViewClicked'");
    target.ivMyAdviceRebackArrow = Utils.castView(view, R.id.iv_my_advice_reback_arrow, "field 'ivMyAdviceRebackArrow'", ImageView.class);
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Throws if the layout lacks this id or the view is not an EditText.
    target.etAdviceUpload = Utils.findRequiredViewAsType(source, R.id.et_advice_upload, "field 'etAdviceUpload'", EditText.class);
    target.rvPostTopicAdvice = Utils.findRequiredViewAsType(source, R.id.rv_post_topic_advice, "field 'rvPostTopicAdvice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_upload_advice, "field 'rtvUploadAdvice' and method 'onViewClicked'");
    target.rtvUploadAdvice = Utils.castView(view, R.id.rtv_upload_advice, "field 'rtvUploadAdvice'", RTextView.class);
    view2131231318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdviceRebackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyAdviceRebackArrow = null;
    target.etAdviceUpload = null;
    target.rvPostTopicAdvice = null;
    target.rtvUploadAdvice = null;

    // Removing the listeners stops the views from holding the activity through them.
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
  }
}
