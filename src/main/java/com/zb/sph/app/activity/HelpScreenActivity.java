/*
 * Shows a full-screen, swipeable series of help images with a dot indicator and a Done button that
 * appears only on the last page. The image set is the short or the full array, chosen by
 * AppUtils.useShortHelpScreens. helpImages keeps that choice so the page listener can find the
 * last index. Done records that help was shown, closes this screen and opens MainActivity.
 */
package com.zb.sph.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.zb.sph.app.adapter.HelpScreenPagerAdapter;
import com.zb.sph.app.util.AppSettings;
import com.zb.sph.app.util.AppUtils;
import com.zb.sph.zaobaosingapore.R;

import me.relex.circleindicator.CircleIndicator;

public class HelpScreenActivity extends BaseActivity {

  private static final int[] SHORT_HELP_IMAGES = {
      R.drawable.helpscreen3,
      R.drawable.helpscreen4,
      R.drawable.helpscreen6,
      R.drawable.helpscreen7,
      R.drawable.helpscreen8,
  };

  private static final int[] ALL_HELP_IMAGES = {
      R.drawable.helpscreen2,
      R.drawable.helpscreen3,
      R.drawable.helpscreen4,
      R.drawable.helpscreen5,
      R.drawable.helpscreen6,
      R.drawable.helpscreen7,
      R.drawable.helpscreen8,
  };

  /**
   * Set in onCreate before the pager can report a page, and its length decides which page is last.
   */
  int[] helpImages;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_helpscreen);

    ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
    CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
    final Button doneButton = (Button) findViewById(R.id.btn_done);

    helpImages = ALL_HELP_IMAGES;
    if (AppUtils.useShortHelpScreens()) {
      helpImages = SHORT_HELP_IMAGES;
    }

    HelpScreenPagerAdapter adapter = new HelpScreenPagerAdapter(getSupportFragmentManager(), helpImages);
    viewPager.setAdapter(adapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        updatePageNumber(position + 1);

        // The last index is length - 1: 4 for the five short images, 6 for the seven full ones.
        // INVISIBLE keeps the button's space so the layout does not shift, and disabling it blocks
        // clicks while hidden.
        if (position == helpImages.length - 1) {
          doneButton.setVisibility(View.VISIBLE);
          doneButton.setEnabled(true);
        } else {
          doneButton.setVisibility(View.INVISIBLE);
          doneButton.setEnabled(false);
        }
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    updatePageNumber(1);
    // The indicator reads its page count from the pager's adapter, so it is attached after
    // setAdapter.
    indicator.setViewPager(viewPager);

    doneButton.setOnClickListener(v -> {
      AppSettings.setHelpScreenShown(true);
      finish();
      // finish only schedules the close, so this activity can still start MainActivity right after
      // it.
      startActivity(new Intent(this, MainActivity.class));
    });
  }

  private void updatePageNumber(int pageNumber) {
  }
}
