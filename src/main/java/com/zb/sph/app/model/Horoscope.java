/*
 * Horoscope entry that Gson fills from JSON and that Android components pass to each other as a
 * Parcelable. writeToParcel and the Parcel constructor walk the same seven strings in the same
 * order, which is what lets CREATOR rebuild an equal object on the other side.
 */
package com.zb.sph.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Horoscope implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("sign")
    private String sign;
    @SerializedName("date")
    private String date;
    @SerializedName("content_daily")
    private String dailyContent;
    @SerializedName("content_weekly")
    private String weeklyContent;
    @SerializedName("content_monthly")
    private String monthlyContent;
    @SerializedName("article_url")
    private String articleUrl;

    /**
     * This constructor takes no monthly content, so monthlyContent stays null until
     * setMonthlyContent is called or Gson fills the field directly.
     */
    public Horoscope(String id,
                     String sign,
                     String date,
                     String dailyContent,
                     String weeklyContent,
                     String articleUrl) {
        this.id = id;
        this.sign = sign;
        this.date = date;
        this.dailyContent = dailyContent;
        this.weeklyContent = weeklyContent;
        this.articleUrl = articleUrl;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getDailyContent() {
        return dailyContent;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getMonthlyContent() {
        return monthlyContent;
    }

    public String getSign() {
        return sign;
    }

    public String getWeeklyContent() {
        return weeklyContent;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setDailyContent(String dailyContent) {
        this.dailyContent = dailyContent;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonthlyContent(String monthlyContent) {
        this.monthlyContent = monthlyContent;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setWeeklyContent(String weeklyContent) {
        this.weeklyContent = weeklyContent;
    }

    @Override
    public String toString() {
        return "Horoscope{" +
                "id='" + id + '\'' +
                ", sign='" + sign + '\'' +
                ", date='" + date + '\'' +
                ", dailyContent='" + dailyContent + '\'' +
                ", weeklyContent='" + weeklyContent + '\'' +
                ", monthlyContent='" + monthlyContent + '\'' +
                ", articleUrl='" + articleUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in Horoscope(Parcel). Adding, removing or
        // reordering a field in only one of the two places shifts every later string into the
        // wrong field.
        dest.writeString(id);
        dest.writeString(sign);
        dest.writeString(date);
        dest.writeString(dailyContent);
        dest.writeString(weeklyContent);
        dest.writeString(monthlyContent);
        dest.writeString(articleUrl);
    }

    /**
     * Parcelable requires this exact public static name, CREATOR, because the framework looks it
     * up when unparceling.
     */
    public static final Parcelable.Creator<Horoscope> CREATOR = new Parcelable.Creator<Horoscope>() {

        @Override
        public Horoscope createFromParcel(Parcel in) {
            return new Horoscope(in);
        }

        @Override
        public Horoscope[] newArray(int size) {
            // Returns an array of the given size filled with nulls, for the framework to fill.
            return new Horoscope[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes: id, sign, date, daily, weekly, monthly and article
     * URL. writeString accepts null and readString returns it, so unset fields stay null after the
     * round trip.
     */
    protected Horoscope(Parcel in) {
        id = in.readString();
        sign = in.readString();
        date = in.readString();
        dailyContent = in.readString();
        weeklyContent = in.readString();
        monthlyContent = in.readString();
        articleUrl = in.readString();
    }
}
