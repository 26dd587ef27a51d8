/*
 * Links a horoscope row holder's five view fields to the child views of one inflated row, and
 * clears those links again. The constructor looks up each view by id and expected type and stores
 * it straight into the holder. unbind nulls every field and can only succeed once per binding.
 */
package com.zb.sph.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

public class HoroscopeListRecyclerAdapter$HoroscopeViewHolder_ViewBinding implements Unbinder {
  private HoroscopeListRecyclerAdapter.HoroscopeViewHolder target;

  public HoroscopeListRecyclerAdapter$HoroscopeViewHolder_ViewBinding(
      HoroscopeListRecyclerAdapter.HoroscopeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type. The quoted field name is used in that error message.
    target.pin = Utils.findRequiredViewAsType(source, R.id.ic_pin, "field 'pin'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.ic_horoscope, "field 'icon'", ImageView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.dailyContent = Utils.findRequiredViewAsType(source, R.id.daily_content, "field 'dailyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HoroscopeListRecyclerAdapter.HoroscopeViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any second unbind call hit the exception above, not
    // silently repeat.
    this.target = null;

    target.pin = null;
    target.icon = null;
    target.sign = null;
    target.date = null;
    target.dailyContent = null;
  }
}
