/*
 * Click handler with three behaviours chosen by mode. Mode 0 treats the target as a
 * NewArticleViewActivity: it reports the show-all-pages event, opens the issue in page view mode
 * and finishes the article activity. Mode 1 and any other mode act only while
 * MediaFullScreenController reports full screen. They remove the close button, then ask the
 * controller to stop full screen.
 */
package com.valtalia.enews.activities.narticleview;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaFullScreenController;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.manager.IssueViewManager;
import com.valtalia.lib.enews.R;

public final class FullScreenCloseClickListener implements View.OnClickListener {
    
   public final int mode;

   /**
    * Typed as KeyEvent.Callback so it can hold either an activity or a view; each mode casts it to
    * the type it expects, and a mismatch throws ClassCastException.
    */
   public final KeyEvent.Callback target;
   
   public FullScreenCloseClickListener(KeyEvent.Callback target, int mode) {
       this.mode = mode;
       this.target = target;
   }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                NewArticleViewActivity activity = (NewArticleViewActivity) target;
                NewArticleViewActivity.reportEvent(activity,
                        activity.issue, CCIEventContextEnum.CCIEventContextEmbedKitArticleView,
                        CCIEventActionEnum.CCIEventActionEmbedKitShowAllPages);
                IssueViewManager.getInstance()
                        .openIssueInPageViewMode(activity.issue, activity, activity.parentActivity, false);
                // Finishing after the page view starts removes the article activity from the back
                // stack.
                activity.finish();
                break;
            case 1:
                MediaFullScreenController controller = MediaFullScreenController.INSTANCE;
                if (controller.isMediaFullScreenNow()) {
                    AppCompatActivity activity_ = (NewArticlePageActivity) target;
                    ViewGroup contentFrame = (ViewGroup) activity_.findViewById(R.id.content_frame);
                    View button = activity_.findViewById(R.id.article_image_full_screen_close_button);
                    // Either view may be missing. Removal is then skipped, but full screen is
                    // still stopped.
                    if (contentFrame != null && button != null) {
                        contentFrame.removeView(button);
                    }
                    controller.requestNormalSizeViewContainerToStopFullScreen();
                }
                break;
            default:
                MediaFullScreenController controller_ = MediaFullScreenController.INSTANCE;
                if (controller_.isMediaFullScreenNow()) {
                    FrameLayout group = (FrameLayout) target;
                    // In this mode the clicked view is itself the close button, removed from the
                    // FrameLayout target.
                    group.removeView(view);
                    controller_.requestNormalSizeViewContainerToStopFullScreen();
                }
                break;
        }
    }
}
