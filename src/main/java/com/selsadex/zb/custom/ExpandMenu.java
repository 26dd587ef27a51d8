/*
 * Hosts a plus button that expands and collapses an ArcMenu of five icons. Each icon collapses the
 * menu and, after one second, opens audio recording, video recording, photo taking, gallery
 * picking or an email chooser. The constructor picks a layout and arc sizes from the ScreenUtility
 * screen class, creates the five items and wires both click handlers. menuState follows the plus
 * button's toggles, and the ArcMenu reports back through the two callback methods, which show or
 * hide the semicircle and reset the plus background. The delayed actions cast the context to
 * Activity, so it must be one.
 */
package com.selsadex.zb.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telralor.ArcMenu;
import com.telralor.ArcMenuExpandCollapseCallback;
import com.example.zbcommon.R;
import com.selsadex.zb.activities.AudioRecordActivity;
import com.selsadex.zb.activities.GalleryImagePickActivity;
import com.selsadex.zb.activities.PhotoTakeActivity;
import com.selsadex.zb.activities.VideoRecordActivity;
import com.selsadex.zb.util.ScreenUtility;

public class ExpandMenu extends RelativeLayout implements
		ArcMenuExpandCollapseCallback {

	/**
	 * The plus button treats IDLE and COLLPASED alike; both lead to expansion.
	 */
	private enum MENU_STATE {
		IDLE, EXPANDED, COLLPASED
	};

	private RelativeLayout animationLayout;
	private ImageView semiCircleBackground;
	private ArcMenu arcMenuSphCustomized;
	/**
	 * Radius in dp for the angle helpers, which convert to pixels only after the trigonometry.
	 */
	private float radius = 190; // dp
	private ImageButton plusButton;
	private MENU_STATE menuState;
	/**
	 * Kept for the delayed actions, which start activities from it and cast it to Activity for the
	 * transition.
	 */
	private Context context;

	/**
	 * Releases the ArcMenu and drops the reference; the click handlers use this field, so call
	 * this only once the menu will no longer be tapped. System.gc is only a request to the
	 * runtime.
	 */
	public void releaseMemory() {
		if (arcMenuSphCustomized != null) {

			arcMenuSphCustomized.releaseMemory();
			arcMenuSphCustomized = null;
		}
		System.gc();
	}
	
	public ExpandMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Children's drawing caches are not kept after animation or scrolling.
		this.setPersistentDrawingCache(PERSISTENT_NO_CACHE);
		// choose which layout has to be fired
		// normal screen layout for normal screens
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ScreenUtility su = new ScreenUtility(context);
		// Both high-resolution normal-screen cases use the same hi-res layout; every other screen
		// uses the default layout.
		if (su.isNormalSizeScreenButExtraExtraHighResDisplay()) {
			//use highres layout
			inflater.inflate(R.layout.expand_menu_hi_res_normal_screens, this);
		} else if (su.isNormalSizeScreenButHighResDisplay()) {
			inflater.inflate(R.layout.expand_menu_hi_res_normal_screens, this);
		} else {
			inflater.inflate(R.layout.expand_menu, this);
		}
		menuState = MENU_STATE.IDLE;

		animationLayout = (RelativeLayout) findViewById(R.id.animationLayout);
		semiCircleBackground = (ImageView) findViewById(R.id.semiCircleBackground);

		arcMenuSphCustomized = (ArcMenu) findViewById(R.id.arcMenuSphCustomized);
		// The minimum radius is a fraction of the animation layout's width from its layout params,
		// e.g. 300 px gives 201 on extra-large screens and 177 otherwise; match_parent or
		// wrap_content are negative constants and give 0 or -1, so the layout needs a fixed width.
		if (su.isExtraLargeScreen()) {
			arcMenuSphCustomized.setMIN_RADIUS((int) (animationLayout
					.getLayoutParams().width * 0.67f));
		} else {
			arcMenuSphCustomized.setMIN_RADIUS((int) (animationLayout
					.getLayoutParams().width * 0.59f));
		}
		arcMenuSphCustomized.setArcMenuExpandCollapseCallback(this);
		// Child size and text offset follow the same screen checks as the layout choice;
		// extra-large screens keep the ArcMenu's default child size and only move text further.
		if (su.isNormalSizeScreenButExtraExtraHighResDisplay()) {
			arcMenuSphCustomized.setChileSize(130);
			arcMenuSphCustomized.setHighResScreenMoveTextFurther(true);
		} else if (su.isNormalSizeScreenButHighResDisplay()) {
			arcMenuSphCustomized.setChileSize(100);
			arcMenuSphCustomized.setHighResScreenMoveTextFurther(true);
		} else if (su.isExtraLargeScreen()) {
			
			arcMenuSphCustomized.setExtraLargeScreenMoveTextFurther(true);
		}
		
		// create buttons
		for (int i = 0; i < 5; i++) {
			ImageView item = new ImageView(context);
			ImageView text = null;
			String s = null;
			switch (i) {
			case 0:
				item.setImageResource(R.drawable.icon_mic);
				text = (ImageView) findViewById(R.id.textAudio);
				s = "1";
				break;
			case 1:
				item.setImageResource(R.drawable.icon_video);
				text = (ImageView) findViewById(R.id.textVideo);
				s = "2";
				break;
			case 2:
				item.setImageResource(R.drawable.icon_cam);
				text = (ImageView) findViewById(R.id.textCamera);
				s = "3";
				break;
			case 3:
				item.setImageResource(R.drawable.icon_photo);
				text = (ImageView) findViewById(R.id.textGallery);
				s = "4";
				break;
			case 4:
				item.setImageResource(R.drawable.icon_email);
				text = (ImageView) findViewById(R.id.textEmail);
				s = "5";
				break;
			}//end switch

			// Captured as final so the listener knows which action it belongs to.
			final int position = i;

			arcMenuSphCustomized.addItem(item, text, s, new OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// Marks the menu collapsed before the action, so the next plus tap expands
					// again.
					menuState = MENU_STATE.COLLPASED;
					switch (position) {
					case 0:
						arcMenuSphCustomized.collapseProgramatically();
						micClickAction();
						break;
					case 1:
						arcMenuSphCustomized.collapseProgramatically();
						videoClickAction();
						break;
					case 2:
						arcMenuSphCustomized.collapseProgramatically();
						cameraClickAction();
						break;
					case 3:
						arcMenuSphCustomized.collapseProgramatically();
						galleryClickAction();
						break;
					case 4:
						arcMenuSphCustomized.collapseProgramatically();
						emailClickAction();
						break;
					}//end switch
				}
			});
		}

		plusButton = (ImageButton) findViewById(R.id.plusButton);
		plusButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// IDLE (the first tap) and COLLPASED both expand, and EXPANDED collapses; the
				// ArcMenu callbacks below also set this background.
				if (menuState == MENU_STATE.IDLE
						|| menuState == MENU_STATE.COLLPASED) {
					plusButton.setBackgroundResource(R.drawable.bg_addbutton_highlighted);
					menuState = MENU_STATE.EXPANDED;
					arcMenuSphCustomized.expandProgramatically();
				} else if (menuState == MENU_STATE.EXPANDED) {
					plusButton.setBackgroundResource(R.drawable.bg_addbutton);
					menuState = MENU_STATE.COLLPASED;
					arcMenuSphCustomized.collapseProgramatically();
				}
			}
		});

		// HONEYCOMB is API level 11, so this forces software rendering for the view on API 12 and
		// newer.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}// end of constructor

	/**
	 * The Handler is bound to the calling thread, the UI thread for clicks; the activity starts
	 * 1000 ms later with a fade transition, which needs context to be an Activity.
	 */
	private void micClickAction() {
		//recorder button
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				Intent i = new Intent(context,
						AudioRecordActivity.class);
				context.startActivity(i);
				((Activity)context).overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			}
		}, 1000);
	}

	/**
	 * Same delayed pattern as micClickAction, opening video recording.
	 */
	private void videoClickAction() {
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				Intent i = new Intent(context,
						VideoRecordActivity.class);
				context.startActivity(i);
				((Activity)context).overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			}
		}, 1000);
	}

	/**
	 * Same delayed pattern, opening photo taking.
	 */
	private void cameraClickAction() {
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				Intent i = new Intent(context,
						PhotoTakeActivity.class);
				context.startActivity(i);
				((Activity)context).overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			}
		}, 1000);
	}

	/**
	 * Same delayed pattern, opening the gallery picker.
	 */
	private void galleryClickAction() {
		Handler h = new Handler();
		h.postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent i = new Intent(context,
						GalleryImagePickActivity.class);
				context.startActivity(i);
				((Activity)context).overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			}
		}, 1000);
	}

	private void emailClickAction() {
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Send intent typed message/rfc822 with preset subject, recipient and body,
				// offered through a chooser.
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("message/rfc822");
				i.putExtra(
						android.content.Intent.EXTRA_SUBJECT,
						"User sent content ZbSgAndroid");
				i.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { "feedback@mail.example" });
				i.putExtra(android.content.Intent.EXTRA_TEXT,
						"Please write your message here");
				// Any exception from starting the chooser is caught and shown as a long toast
				// instead.
				try {
					context.startActivity(Intent.createChooser(i,
							"Send email...."));
					((Activity)context).overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				} catch (Exception e) {
					Toast.makeText(context,
							"No email client installed", Toast.LENGTH_LONG)
							.show();
				}
			}
		}, 1000);
	}

	/**
	 * Density-based dp to pixel conversion, truncated to int.
	 */
	private int getPixels(int dipValue) {
		Resources r = getResources();
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dipValue, r.getDisplayMetrics());
		return px;
	}

	/**
	 * Degrees to radians as 2πval/360, e.g. 90 gives π/2.
	 */
	private double degreeToRadian(float val) {
		return ((2 * val * Math.PI) / 360);
	}

	/**
	 * sin(angle) times the radius in dp, truncated before conversion, e.g. 30 degrees gives 95 dp,
	 * which is 190 px at density 2.
	 */
	private float getFinalYvalueForAngle(float val) {
		float distance = (float) (Math.sin(degreeToRadian(val)) * radius);
		int value = (int) distance;
		return getPixels(value);
	}

	/**
	 * cos(angle) times the radius, e.g. 60 degrees gives 95 dp; angles past 90 give negative
	 * offsets.
	 */
	private int getFinalXvalueForAngle(float val) {
		float distance = (float) (Math.cos(degreeToRadian(val)) * radius);
		int value = (int) distance;
		return getPixels(value);
	}

	/**
	 * Callback from the ArcMenu registered in the constructor; it shows the semicircle area and
	 * highlights the plus button.
	 */
	@Override
	public void goingToExpandMenuShowSemiCircle() {
		animationLayout.setVisibility(View.VISIBLE);
		plusButton.setBackgroundResource(R.drawable.bg_addbutton_highlighted);
	}

	/**
	 * INVISIBLE hides the semicircle but keeps its space in the layout; the plus button returns to
	 * its plain background.
	 */
	@Override
	public void menuCollapseDoneRemoveSemiCircle() {
		animationLayout.setVisibility(View.INVISIBLE);
		plusButton.setBackgroundResource(R.drawable.bg_addbutton);
	}
}
