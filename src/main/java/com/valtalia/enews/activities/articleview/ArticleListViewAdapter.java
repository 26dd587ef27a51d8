/*
 * Feeds an ExpandableListView from an Issue, where each group is an article group and each child
 * is an article in it, looked up by position through issue.getArticleGroups() on every call. Group
 * rows get a gradient background in the group's color and, when showImages is set, an expand or
 * collapse icon. Child rows show the teaser, an optional sub-heading and an optional image decoded
 * from the issue's files. selectedArticleId, set from outside through setSelectedArticleId,
 * decides which child row gets the selected colors, and parseColor turns the groups' hex strings
 * into color ints for both row kinds.
 */
package com.valtalia.enews.activities.articleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.ArticleGroup;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.lib.enews.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Locale;

/*
    Adapter for listview to show all articles (and their groups).
    Each article is also clickable and able to display sub description and image.
*/
@Instrumented
public class ArticleListViewAdapter extends BaseExpandableListAdapter {

    public final boolean showImages;
    public final Issue issue;
    public final Context context;
    public String selectedArticleId;

    public ArticleListViewAdapter(final boolean showImages, final Issue issue,
                                  final Context context) {
        this.showImages = showImages;
        this.issue = issue;
        this.context = context;
    }

    /**
     * Null, empty or unparsable input falls back to black. Strings shorter than seven characters
     * are padded with zeros after the first character, so "#abc" becomes "#000abc" and "#1"
     * becomes "#000001". Strings of seven or more characters, such as "#80FF0000", go to
     * Color.parseColor unchanged.
     */
    public static int parseColor(final String color) {
        if (color != null && !color.isEmpty()) {
            try {
                String correctHexColor = color;
                if (color.length() < 7) {
                    StringBuffer colorBuffer = new StringBuffer(color);
                    while (colorBuffer.length() < 7) {
                        // Inserting at index 1 keeps the leading character in place, so the zeros
                        // go between the "#" and the digits.
                        colorBuffer.insert(1, "0");
                    }
                    correctHexColor = colorBuffer.toString();

                }
                return Color.parseColor(correctHexColor);
            } catch (final IllegalArgumentException e) {
                return Color.BLACK;
            }
        }
        return Color.BLACK;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return issue.getArticleGroups().get(groupPosition).getArticles()
                .get(childPosition);
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // Ids are groupPosition times the issue's total article count plus childPosition; with 10
        // articles, group 2 and child 3 give 23.
        return groupPosition * issue.getArticles().size() + childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, final ViewGroup parent) {
        final Issue issue = this.issue;
        final Article article = issue.getArticleGroups().get(groupPosition)
                .getArticles().get(childPosition);



        // A new row is inflated on every call and convertView is not reused, so the stubs below
        // are still uninflated whenever inflate() is called on them.
        convertView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.articleindexrow, parent, false);
        final TextView headerTextView = (TextView) convertView
                .findViewById(R.id.header);
        headerTextView.setText(article.getTeaserText());

        // The description stub is inflated only for a non-empty sub-heading, so rows without one
        // have no R.id.description view; the selected-row coloring below checks it for null for
        // that reason.
        if (article.getSubHead() != null && !article.getSubHead().isEmpty()) {
            final View view = ((ViewStub) convertView
                    .findViewById(R.id.descriptionStub)).inflate();
            final TextView text = (TextView) view
                    .findViewById(R.id.description);
            text.setText(article.getSubHead());

        }

        if (showImages && article.getImageFile() != null) {
            final View view = ((ViewStub) convertView
                    .findViewById(R.id.imageStub)).inflate();
            final ImageView imageView = (ImageView) view
                    .findViewById(R.id.image);

            convertView.invalidate();

            // The image is decoded from the issue's file on the calling thread each time the row
            // is built.
            final Bitmap bmp = BitmapFactoryInstrumentation.decodeFile(issue
                    .getFile(article.getImageFile()).getAbsolutePath());

            imageView.setImageBitmap(bmp);
        }

        final String groupColor = article.getGroup().getColor();

        // Text is tinted with the group color only for the selected article, and a group color
        // that parses to fully transparent keeps the default text colors.
        if (article.getId().equals(selectedArticleId) && parseColor(groupColor) != Color.TRANSPARENT) {
            final TextView textViewHeader = convertView
                    .findViewById(R.id.description);
            if (textViewHeader != null) {
                textViewHeader.setTextColor(ArticleListViewAdapter.parseColor(groupColor));
            }
            final TextView textViewDescription = convertView
                    .findViewById(R.id.header);
            textViewDescription.setTextColor(ArticleListViewAdapter.parseColor(groupColor));
        }

        // Background colors are read from the settings on each call, so a change there shows on
        // the next bind.
        if (article.getId().equals(selectedArticleId)) {
            convertView.setBackgroundColor(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getArticleRowSelectedColor());
        } else {
            convertView.setBackgroundColor(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getArticleRowBaseColor());
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        return issue.getArticleGroups().get(groupPosition).getArticles()
                .size();
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return issue.getArticleGroups().get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return issue.getArticleGroups().size();
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition,
                             final boolean isExpanded, View convertView, final ViewGroup parent) {
        final Issue issue = this.issue;
        final ArticleGroup articleGroup = issue.getArticleGroups().get(
                groupPosition);

        convertView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.articleindexgrouprow, parent, false);

        final TextView textView = convertView
                .findViewById(R.id.textView);

        final int color = parseColor(articleGroup.getColor());

        // The addition works on the whole int, so for an opaque color like 0xFF336699 the sum
        // wraps to 0xB1336699, making the top of the gradient partly see-through over the white
        // layer beneath it.
        final int[] colors = {0xB2000000 + color, color};

        final GradientDrawable gradDraw = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradDraw.setDither(true);

        // White sits underneath so translucency in the gradient blends against white.
        final Drawable[] layers = new Drawable[]{new ColorDrawable(Color.WHITE), gradDraw};
        final LayerDrawable layerDrawable = new LayerDrawable(layers);

        convertView.setBackground(layerDrawable);

        textView.setText(articleGroup.getName().toUpperCase(Locale
                .getDefault()));

        if (showImages) {
            // The icon is changed only when the layout contains R.id.imageExpand; without
            // showImages it stays as the layout defines it.
            if (isExpanded) {
                if (convertView.findViewById(R.id.imageExpand) != null) {
                    ((ImageView) convertView.findViewById(R.id.imageExpand))
                            .setImageResource(R.drawable.ic_tab_article_index_expanded);
                }
            } else {
                if (convertView.findViewById(R.id.imageExpand) != null) {
                    ((ImageView) convertView.findViewById(R.id.imageExpand))
                            .setImageResource(R.drawable.ic_tab_article_index_expandable);
                }
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition,
                                     final int childPosition) {
        return true;
    }

    /**
     * The new selection appears only when rows are rebuilt; this method does not notify the list.
     */
    public void setSelectedArticleId(String selectedArticleId) {
        this.selectedArticleId = selectedArticleId;
    }
}
