/*
 * Looks up DongHuaActivity's two views by id, fails fast when either is missing or has the wrong
 * type, and clears them again on unbind. The one-argument constructor searches from the window's
 * decor view.
 */
package com.example.ldb.donghuatest;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ldb.R;

public class DongHuaActivity_ViewBinding implements Unbinder {
  private DongHuaActivity target;

  @UiThread
  public DongHuaActivity_ViewBinding(DongHuaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DongHuaActivity_ViewBinding(DongHuaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.idBall = Utils.findRequiredViewAsType(source, R.id.id_ball, "field 'idBall'", ImageView.class);
    target.idContainer = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'idContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DongHuaActivity target = this.target;
    // unbind may run only once; because target was set to null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idBall = null;
    target.idContainer = null;
  }
}
