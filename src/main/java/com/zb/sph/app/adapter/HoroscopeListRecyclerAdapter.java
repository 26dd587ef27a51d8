/*
 * Shows the horoscope signs in a RecyclerView, one row per Horoscope in the given list. Each row
 * has a pin toggle, the sign, a date, HTML-formatted daily text and an icon. The pinned sign is
 * stored as a single list position in AppSettings, which all rows share. Binding reads that
 * position to pick each pin image, and a pin tap rewrites it and then calls the pin listener.
 * Tapping anywhere else on a row reports its position to the click listener.
 */
package com.zb.sph.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zb.sph.app.model.Horoscope;
import com.zb.sph.app.util.AppSettings;
import com.zb.sph.app.util.HoroscopeIcons;
import com.zb.sph.zaobaosingapore.R;

import java.util.List;

public class HoroscopeListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, not copied; getItemCount and binding read it live, so changes made
     * elsewhere appear only after the adapter is notified.
     */
    private List<Horoscope> horoscopes;
    private HoroscopeClickListener itemClickListener;
    private HoroscopePinListener pinListener;

    public HoroscopeListRecyclerAdapter(Context context, List<Horoscope> horoscopes, HoroscopeClickListener clickListener, HoroscopePinListener pinListener) {
        this.context = context;
        this.horoscopes = horoscopes;
        this.itemClickListener = clickListener;
        this.pinListener = pinListener;
    }

    @Override
    public int getItemCount() {
        return horoscopes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HoroscopeViewHolder) {
            HoroscopeViewHolder viewHolder = (HoroscopeViewHolder) holder;
            Horoscope horoscope = horoscopes.get(position);
            // AppSettings holds one pinned position; -1 means none, so no row matches and every
            // pin shows the off image.
            viewHolder.pin.setImageResource(position == AppSettings.getPinnedHoroscope() ? R.drawable.ic_horoscope_pin_on : R.drawable.ic_horoscope_pin_off);
            // The lambda captures the position at bind time, and each rebind replaces it. Example:
            // the pinned value is 2 and row 5 is tapped, so the value becomes 5; tapping row 5
            // again sets -1.
            viewHolder.pin.setOnClickListener(view -> {
                // tapping the pinned sign again unpins it
                if (AppSettings.getPinnedHoroscope() == position)
                    AppSettings.setPinnedHoroscope(-1);
                else
                    AppSettings.setPinnedHoroscope(position);
                ((ImageView) view).setImageResource(position == AppSettings.getPinnedHoroscope() ? R.drawable.ic_horoscope_pin_on : R.drawable.ic_horoscope_pin_off);
                // Only the tapped image is redrawn here, so the row pinned before keeps its on
                // image until it is bound again. onPinToggled is the point where the caller learns
                // of the change.
                pinListener.onPinToggled(position);
            });
            viewHolder.sign.setText(horoscope.getSign());
            viewHolder.date.setText(horoscope.getDate());
            // Html.fromHtml turns the tags in the daily content into styled text rather than
            // showing them literally.
            viewHolder.dailyContent.setText(Html.fromHtml(horoscope.getDailyContent()));
            // The same resource is also the placeholder, so the icon shows at once while Glide
            // loads it and cross-fades it in.
            int iconResourceId = HoroscopeIcons.getIconResource(horoscope.getId()), fallbackResourceId = iconResourceId;
            RequestBuilder<Drawable> icon = Glide.with(context)
                    .load(iconResourceId);
            icon.apply(new RequestOptions().placeholder(fallbackResourceId));
            icon.transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade());
            icon.into(viewHolder.icon);
            // Reports the position captured when this row was last bound.
            viewHolder.itemView.setOnClickListener(view -> itemClickListener.onHoroscopeClick(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horoscope_item, parent, false);
        return new HoroscopeViewHolder(view);
    }

    /**
     * Fields are package-visible so the binding class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    static class HoroscopeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_pin)
        ImageView pin;
        @BindView(R.id.ic_horoscope)
        ImageView icon;
        @BindView(R.id.sign)
        TextView sign;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.daily_content)
        TextView dailyContent;

        public HoroscopeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
