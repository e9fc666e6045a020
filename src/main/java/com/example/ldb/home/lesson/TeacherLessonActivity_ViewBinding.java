/*
 * Looks up TeacherLessonActivity's toolbar and lesson list by id under a root view and stores them
 * in its fields; unbind clears them again and may run only once.
 */
package com.example.ldb.home.lesson;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.liss.baselibrary.widget.swipeBack.CustomToolBar;

public class TeacherLessonActivity_ViewBinding implements Unbinder {
  private TeacherLessonActivity target;

  public TeacherLessonActivity_ViewBinding(TeacherLessonActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherLessonActivity_ViewBinding(TeacherLessonActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.loginToolBar = Utils.findRequiredViewAsType(source, R.id.login_tool_bar, "field 'loginToolBar'", CustomToolBar.class);
    target.rvTeacherLesson = Utils.findRequiredViewAsType(source, R.id.rv_teacher_lesson, "field 'rvTeacherLesson'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherLessonActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginToolBar = null;
    target.rvTeacherLesson = null;
  }
}
