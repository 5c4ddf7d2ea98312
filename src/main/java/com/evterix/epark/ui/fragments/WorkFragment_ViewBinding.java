/*
 * Fills WorkFragment's bound view fields from the inflated layout and attaches one debouncing
 * click listener to each of the three header containers. All three listeners call the same
 * onClick, which tells them apart by view id. unbind nulls every field and detaches those
 * listeners, and works only once: a second call throws IllegalStateException because target is
 * already null.
 */
package com.evterix.epark.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  /**
   * The three clickable containers are kept here so unbind can detach their listeners after
   * clearing the target's fields.
   */
  private View workKqLlView;

  private View workYdLlView;

  private View workFkLlView;

  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has the wrong type, and the
    // message names the field.
    target.workKqTv = Utils.findRequiredViewAsType(source, R.id.work_kq_tv, "field 'workKqTv'", TextView.class);
    target.workKqLine = Utils.findRequiredView(source, R.id.work_kq_line, "field 'workKqLine'");
    View view;
    // The message names both the field and onClick because this one view serves both.
    view = Utils.findRequiredView(source, R.id.work_kq_ll, "field 'workKqLl' and method 'onClick'");
    target.workKqLl = Utils.castView(view, R.id.work_kq_ll, "field 'workKqLl'", LinearLayout.class);
    workKqLlView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession after one is
    // handled, so a double tap does not switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.workYdTv = Utils.findRequiredViewAsType(source, R.id.work_yd_tv, "field 'workYdTv'", TextView.class);
    target.workYdLine = Utils.findRequiredView(source, R.id.work_yd_line, "field 'workYdLine'");
    view = Utils.findRequiredView(source, R.id.work_yd_ll, "field 'workYdLl' and method 'onClick'");
    target.workYdLl = Utils.castView(view, R.id.work_yd_ll, "field 'workYdLl'", LinearLayout.class);
    workYdLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.workFkTv = Utils.findRequiredViewAsType(source, R.id.work_fk_tv, "field 'workFkTv'", TextView.class);
    target.workFkLine = Utils.findRequiredView(source, R.id.work_fk_line, "field 'workFkLine'");
    view = Utils.findRequiredView(source, R.id.work_fk_ll, "field 'workFkLl' and method 'onClick'");
    target.workFkLl = Utils.castView(view, R.id.work_fk_ll, "field 'workFkLl'", LinearLayout.class);
    workFkLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.workContent = Utils.findRequiredViewAsType(source, R.id.work_content, "field 'workContent'", FrameLayout.class);
    target.llMainWork = Utils.findRequiredViewAsType(source, R.id.ll_main_work, "field 'llMainWork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // Guards against a second unbind, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workKqTv = null;
    target.workKqLine = null;
    target.workKqLl = null;
    target.workYdTv = null;
    target.workYdLine = null;
    target.workYdLl = null;
    target.workFkTv = null;
    target.workFkLine = null;
    target.workFkLl = null;
    target.workContent = null;
    target.llMainWork = null;

    // Detaching the listeners stops taps on the old layout from reaching onClick on a target whose
    // fields are now null.
    workKqLlView.setOnClickListener(null);
    workKqLlView = null;
    workYdLlView.setOnClickListener(null);
    workYdLlView = null;
    workFkLlView.setOnClickListener(null);
    workFkLlView = null;
  }
}
