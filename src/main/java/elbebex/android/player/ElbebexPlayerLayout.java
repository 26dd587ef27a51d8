/*
 * Builds a horizontal container holding one black, full-size RelativeLayout and passes that inner
 * layout to the injected ElbebexPlayer as its parent, so the player can add its own views inside
 * it.
 */
package elbebex.android.player;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.inject.Inject;

public class ElbebexPlayerLayout extends LinearLayout {

    private Context context;
    private ElbebexPlayer elbebexPlayer;

    @Inject
    public ElbebexPlayerLayout(Context context, ElbebexPlayer elbebexPlayer) {
        super(context);
        this.context = context;
        this.elbebexPlayer = elbebexPlayer;
        initView();
    }

    private void initView() {
        this.setOrientation(HORIZONTAL);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        this.addView(relativeLayout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.BLACK);

        // Runs during construction, so the player has its parent layout as soon as this view
        // exists.
        elbebexPlayer.setParentLayout(relativeLayout);
    }

    public ElbebexPlayer getElbebexPlayer() {
        return this.elbebexPlayer;
    }
}
