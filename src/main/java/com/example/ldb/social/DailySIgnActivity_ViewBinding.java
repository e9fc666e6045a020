/*
 * Looks up the sign-in screen's views by resource id in a source view, stores them in the
 * activity's fields, and sends clicks on the close icon and the sign button to onViewClicked. The
 * one-argument constructor uses the window's decor view as the source, so the content view must
 * already be set. unbind can run once: it empties every field and detaches the close icon's
 * listener, and a second call throws.
 */
package com.example.ldb.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.example.ldb.view.StatusBarHeightView;
import com.ruffian.library.RTextView;

public class DailySIgnActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DailySIgnActivity target;

  /**
   * Holds the close icon so unbind can still detach its listener after the activity's fields are
   * cleared.
   */
  private View tvPostTopicCancelView;

  public DailySIgnActivity_ViewBinding(DailySIgnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailySIgnActivity_ViewBinding(final DailySIgnActivity target, View source) {
    this.target = target;

    target.sbhvHomeMy = Utils.findRequiredViewAsType(source, R.id.sbhv_home_my, "field 'sbhvHomeMy'", StatusBarHeightView.class);
    // The close icon is both a field and a click target, so it is found as a plain view first and
    // then cast. The lookup throws if the id is missing, and the cast throws if the view is not an
    // ImageView.
    View view = Utils.findRequiredView(source, R.id.tv_post_topic_cancel, "field 'tvPostTopicCancel' and method 'onViewClicked'");
    target.tvPostTopicCancel = Utils.castView(view, R.id.tv_post_topic_cancel, "field 'tvPostTopicCancel'", ImageView.class);
    tvPostTopicCancelView = view;
    // Clicks pass through the debouncing listener to onViewClicked, as do those of rtv_sign_up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rtvPostTopicPost = Utils.findRequiredViewAsType(source, R.id.rtv_post_topic_post, "field 'rtvPostTopicPost'", TextView.class);
    target.rvUserSign = Utils.findRequiredViewAsType(source, R.id.rv_user_sign, "field 'rvUserSign'", RecyclerView.class);
    target.tvTextTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_text_total_score, "field 'tvTextTotalScore'", TextView.class);
    target.tvTotalScoreSign = Utils.findRequiredViewAsType(source, R.id.tv_total_score_sign, "field 'tvTotalScoreSign'", TextView.class);
    target.rlGetScoreItem = Utils.findRequiredViewAsType(source, R.id.rl_get_score_item, "field 'rlGetScoreItem'", RelativeLayout.class);
    target.rtvGoSign = Utils.findRequiredViewAsType(source, R.id.rtv_go_sign, "field 'rtvGoSign'", RTextView.class);
    target.rlGetScoreItem1 = Utils.findRequiredViewAsType(source, R.id.rl_get_score_item1, "field 'rlGetScoreItem1'", RelativeLayout.class);
    target.rtvGoSign1 = Utils.findRequiredViewAsType(source, R.id.rtv_go_sign1, "field 'rtvGoSign1'", RTextView.class);
    target.rlGetScoreItem2 = Utils.findRequiredViewAsType(source, R.id.rl_get_score_item2, "field 'rlGetScoreItem2'", RelativeLayout.class);
    target.rtvGoSign2 = Utils.findRequiredViewAsType(source, R.id.rtv_go_sign2, "field 'rtvGoSign2'", RTextView.class);
    target.rtvSignUp = Utils.findRequiredViewAsType(source, R.id.rtv_sign_up, "field 'rtvSignUp'", RTextView.class);
    // This listener is set on the field that was already cast, so no separate view reference is
    // kept for the sign button.
    target.rtvSignUp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
  }

  @Override
  public void unbind() {
    DailySIgnActivity target = this.target;
    // Target is read into a local first, so the fields below can still be set to null after
    // this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbhvHomeMy = null;
    target.tvPostTopicCancel = null;
    target.rtvPostTopicPost = null;
    target.rvUserSign = null;
    target.tvTextTotalScore = null;
    target.tvTotalScoreSign = null;
    target.rlGetScoreItem = null;
    target.rtvGoSign = null;
    target.rlGetScoreItem1 = null;
    target.rtvGoSign1 = null;
    target.rlGetScoreItem2 = null;
    target.rtvGoSign2 = null;
    target.rtvSignUp = null;
    target.tvSignDay = null;

    tvPostTopicCancelView.setOnClickListener(null);
    tvPostTopicCancelView = null;
  }
}
