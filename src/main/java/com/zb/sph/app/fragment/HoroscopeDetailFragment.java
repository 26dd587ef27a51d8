/*
 * Shows one horoscope passed in through the fragment arguments: its sign, date, daily, weekly and
 * monthly text, and an icon picked by the horoscope's id. It reports a page view when the page is
 * visible. newInstance stores the horoscope under "horoscope", onCreate reads it back, and
 * onCreateView binds the views and then fills them. The horoscope must therefore be set before the
 * view is created. Page views are sent from both onCreateView and setUserVisibleHint, whenever
 * isUserVisible() is true at that point.
 */
package com.zb.sph.app.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zb.sph.app.analytics.AnalyticsTracker;
import com.zb.sph.app.analytics.ContentCategory;
import com.zb.sph.app.model.Horoscope;
import com.zb.sph.app.util.HoroscopeIcons;
import com.zb.sph.zaobaosingapore.R;

import analytics.tracking.enums.ContentType;
import analytics.tracking.enums.ScreenName;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class HoroscopeDetailFragment extends BaseFragment {

    @BindView(R.id.sign)
    TextView mSign;
    @BindView(com.google.firebase.icing.R.id.date)
    TextView mDate;
    @BindView(R.id.daily_content)
    TextView mTodayContent;
    @BindView(R.id.weekly_content)
    TextView mWeeklyContent;
    @BindView(R.id.monthly_content)
    TextView mMonthlyContent;
    @BindView(R.id.ic_horoscope)
    ImageView mIcon;

    /**
     * Read from the arguments in onCreate. populateViews and sendAnalyticsEvent dereference it
     * without a null check.
     */
    private Horoscope horoscope;


    /**
     * The daily text goes through formatContent and becomes plain lines. The weekly and monthly
     * texts are rendered as HTML spans instead.
     */
    private void populateViews() {
        mSign.setText(horoscope.getSign());
        mDate.setText(horoscope.getDate());

        mTodayContent.setText(formatContent(horoscope.getDailyContent()));
        mWeeklyContent.setText(Html.fromHtml(horoscope.getWeeklyContent()));
        mMonthlyContent.setText(Html.fromHtml(horoscope.getMonthlyContent()));

        // The same resource is used as both the loaded image and the placeholder, so the icon
        // shows at once and the crossfade only replaces it with itself.
        int iconRes = HoroscopeIcons.getIconResource(horoscope.getId());

        RequestBuilder<Drawable> builder = Glide.with(getActivity())
                .load(iconRes);
        builder.apply(new RequestOptions()
                .placeholder(iconRes));
        builder.transition(new DrawableTransitionOptions().crossFade());
        builder.into(mIcon);
    }

    // Paragraphs become lines, list items become bullet lines; falls back to plain text
    private String formatContent(String html) {
        // Built by string concatenation: first one line per paragraph, then a blank separator,
        // then one bullet line per list item.
        String formattedHtml = "";
        Element doc = Jsoup.parse(html);

        // Example: "<p>A</p><ul><li>B</li></ul>" yields "A\n\n• B\n".
        ArrayList<Element> paraElements = doc.select("p");
        ArrayList<Element> listElements = doc.select("li");
        for (Element element : paraElements) {
            formattedHtml += element.text() + "\n";
        }
        // This separator is always appended. With no paragraphs and no list items it is the whole
        // result, which is exactly what the check below detects.
        formattedHtml += "\n";
        for (Element element : listElements) {
            formattedHtml += "\u2022 " + element.text() + "\n";
        }
        // Only input with neither p nor li elements reaches the fallback, which returns the HTML
        // converted to plain text by Html.fromHtml.
        if (formattedHtml.equals("\n"))
            formattedHtml = Html.fromHtml(html).toString();
        return formattedHtml;
    }

    /**
     * The horoscope travels in the arguments Bundle under "horoscope", the same key onCreate
     * reads.
     */
    public static HoroscopeDetailFragment newInstance(Horoscope horoscope) {

        Bundle args = new Bundle();
        args.putParcelable("horoscope", horoscope);
        HoroscopeDetailFragment fragment = new HoroscopeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports the horoscope id and article URL under the horoscope category, as content type
     * ARTICLE on screen HOROSCOPE_DETAIL, with the remaining slots passed as null, 0 or false. Any
     * exception is caught so that tracking cannot interrupt view creation or a visibility change.
     */
    private void sendAnalyticsEvent(){
        try {
            AnalyticsTracker.Events.trackPageView(
                    ContentCategory.HOROSCOPE.getValue(),
                    horoscope.getId(),
                    null,
                    null,
                    0,
                    false,
                    horoscope.getArticleUrl(),
                    ContentType.ARTICLE,
                    ScreenName.HOROSCOPE_DETAIL,
                    null);
        }catch (Exception e){

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            horoscope = getArguments().getParcelable("horoscope");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horoscope_detail, container, false);
        ButterKnife.bind(this, view);
        populateViews();

        // Covers a page that is already visible when its view is first created.
        if (isUserVisible())
            sendAnalyticsEvent();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers a page that becomes visible later, for example when it is swiped to. It also
        // fires again on each later change while isUserVisible() is true.
        if (isUserVisible())
            sendAnalyticsEvent();
    }
}
