/*
 * Signs the user in or out through LdapSingleton, with the fields prefilled from
 * UserPreferenceSingleton, and opens signup or trial pages in a browser. onCreate fills the
 * fields, wires the buttons, picks the logged-in or logged-out layout from the stored login
 * timestamp, and may press login on its own. A login click checks the input, registers this
 * activity as the authentication callback and starts the request. The singleton reports back
 * through the four callback methods, which clear loginInProgress and update the views on the UI
 * thread. finish clears both callbacks on the singleton.
 */
package com.selsadex.zb.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zbcommon.R;
import com.nullwire.trace.ExceptionHandler;
import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.buildsetting.ZbSingaporeContstants;
import com.selsadex.zb.ldap.AuthenticationCallback;
import com.selsadex.zb.ldap.LdapSingleton;
import com.selsadex.zb.ldap.LogoutCallback;
import com.selsadex.zb.ldap.UserPreferenceSingleton;
import com.selsadex.zb.util.ScreenUtility;

public class LoginActivity extends Activity implements AuthenticationCallback, LogoutCallback
{

   private EditText username;
   private EditText password;
   private ImageButton loginButton;
   private ImageButton closeButton;
   private ImageButton logoutButton;

   private ImageButton trialButton;
   private ImageButton signupButton;

   private TextView loginFailReasonText;
   private ProgressBar progressBar;

   /**
    * Guards the login button against a second request while one is running; only the callback
    * methods reset it.
    */
   private boolean loginInProgress;

private void gotoURL() {
		
	}
   
   /**
    * Also asks for the soft keyboard, so the user can type straight away when no usable saved
    * username exists.
    */
   private void focusOnUsernameAndShowKeyboard()
   {
      username.requestFocus();
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.login_activity_layout);
      
      // Registered before the rest of the setup so that crashes during field and button setup are
      // reported too.
      if(CommonConstants.ENABLE_CRASH_EMAIL){
    	  ExceptionHandler.register(LoginActivity.this, "http://stacktrace.example/temp/remotestacktrace/server.php");
      }   

      UserPreferenceSingleton userPreferenceSingleton = UserPreferenceSingleton.instance;
      username = (EditText) findViewById(R.id.username);
      username.setText(userPreferenceSingleton.getUsername());
      // A saved username shorter than two characters, for example "a", counts as missing and gets
      // focus, matching the two-character minimum that the login click enforces.
      if(username.getText() != null){
    	  if (username.getText().length()<2) {
    		  focusOnUsernameAndShowKeyboard();
    	  }
      }else{
    	  focusOnUsernameAndShowKeyboard();
      }

      password = (EditText) findViewById(R.id.password);
      password.setText(userPreferenceSingleton.getPassword());

      progressBar = (ProgressBar) findViewById(R.id.progressBar);
      loginFailReasonText = (TextView) findViewById(R.id.loginFailReasonText);

      loginButton = (ImageButton) findViewById(R.id.loginButton);
      loginButton.setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(final View v)
         {
            // Repeated taps are ignored until a callback clears the flag.
            if (!loginInProgress)
            {
               if (username.getText().length() < 2)
               {
                  Toast.makeText(LoginActivity.this, "Username too short", Toast.LENGTH_LONG).show();
                  username.requestFocus();
               }
               else
               {
                  if (password.getText().length() < 2)
                  {
                     Toast.makeText(LoginActivity.this, "Password too short", Toast.LENGTH_LONG).show();
                     password.requestFocus();
                  }
                  else
                  {
                     // The flag and the disabled controls are set before the request starts, so a
                     // fast callback can't be overwritten by this setup.
                     loginInProgress = true;
                     loginFailReasonText.setVisibility(View.GONE);
                     showActivityIndicatorAndDisableControls();
                     // The callback must be registered before login() is called, or the result
                     // would have no listener on this screen.
                     LdapSingleton.instance.setAuthenticationCallback(LoginActivity.this);
                     // Both values are trimmed, so surrounding spaces don't reach the server,
                     // although the length checks above count them.
                     LdapSingleton.instance.login(LoginActivity.this, username.getText().toString().trim(), password.getText()
                        .toString().trim());
                  }
               }
            }
         }
      });

      logoutButton = (ImageButton) findViewById(R.id.logoutButton);
      logoutButton.setOnClickListener(new OnClickListener()
      {

         @Override
         public void onClick(final View v)
         {
            // The spinner stays on and the inputs stay disabled until one of the logout callbacks
            // hides them.
            showActivityIndicatorAndDisableControls();
            LdapSingleton.instance.setAuthenticationCallback(LoginActivity.this);
            LdapSingleton.instance.logout(LoginActivity.this,true, null,null);
         }
      });
      // Opens the subscription or trial page for the current app edition and device type
      OnClickListener clickhandler = new OnClickListener()
      {

		@Override
		public void onClick(View v) {
			
			// The URL depends on the button id, ZBBaseActivity.appType and
			// ScreenUtility.isTablet(). For example, signup on a tablet in the ZBCHINA edition
			// gives SUBSCRIPTION_URL_CNTABLET.
			String url = null;
			ScreenUtility su = new ScreenUtility(LoginActivity.this);
			int id = v.getId();
			if (id == R.id.signupButton)
			{
			    if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBSINGAPORE) {
				        if (su.isTablet())
				        {
				          url = ZbSingaporeContstants.SUBSCRIPTION_URL_TABLET;
				        }
				        else
				        {
				          url = ZbSingaporeContstants.SUBSCRIPTION_URL_SPHONE;
				        }
			    }
			    else if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) {
				        if (su.isTablet())
				        {
				          url = ZbSingaporeContstants.SUBSCRIPTION_URL_CNTABLET;
				        }
				        else
				        {
				          url = ZbSingaporeContstants.SUBSCRIPTION_URL_CNSPHONE;
				        }
			    }

			}else if(id == R.id.trialButton){
				
			    if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBSINGAPORE) {
				        if (su.isTablet())
				        {
				          url = ZbSingaporeContstants.TRIAL_URL_SPHONE;
				        }
				        else
				        {
				          url = ZbSingaporeContstants.TRIAL_URL_SPHONE;
				        }
			    }
			    else if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) {
				        if (su.isTablet())
				        {
				          url = ZbSingaporeContstants.TRIAL_URL_SPHONE;
				        }
				        else
				        {
				          url = ZbSingaporeContstants.TRIAL_URL_SPHONE;
				        }
				      }
			}
			
			// The URL stays null when appType matches neither edition, and then nothing is opened.
			if (url != null) 
			{
				Intent myIntent = new  Intent(Intent.ACTION_VIEW , Uri.parse(url));
				 startActivity(myIntent);
			}
		}
	};
	
      signupButton = (ImageButton) findViewById(R.id.signupButton);
      signupButton.setOnClickListener(clickhandler);

      closeButton = (ImageButton) findViewById(R.id.closeButton);
      closeButton.setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(final View view)
         {
            // Calls the overridden finish below, which also detaches the callbacks from the
            // singleton.
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
         }
      });

      trialButton = (ImageButton)findViewById(R.id.trialButton);
      trialButton.setOnClickListener(clickhandler);
   

      // A stored timestamp of zero or less means no active session, so the fields stay editable
      // and login is offered. Otherwise the fields are locked and only logout is shown.
      if (UserPreferenceSingleton.instance.getLogintimestamp() <= 0)
      {
         setUiForNotLoggedInState();
      }
      else
      {
         setUiForLoggedInState();
      }

      // Runs last, after the fields are filled and the buttons wired, because it simulates a tap
      // on loginButton.
      autoLoginIfNeeded();
   }

   private void autoLoginIfNeeded()
   {
      // The extra is missing unless the launching Intent sets it, and then it defaults to 0, so
      // auto login happens only on an explicit 1.
      int autoLogin = getIntent().getIntExtra("AUTO_LOGIN", 0);
      if (autoLogin == 1)
      {
         // These checks need at least three characters in each field, one more than the click
         // handler requires. A saved two-character username is therefore filled in but not
         // submitted automatically.
         if (username.getText().length() > 2)
         {
            if (password.getText().length() > 2)
            {
               Toast.makeText(this, "Auto Login", Toast.LENGTH_LONG).show();
               loginButton.performClick();
            }
         }
      }
   }

   private void setUiForLoggedInState()
   {
      username.setEnabled(false);
      password.setEnabled(false);
      loginButton.setVisibility(View.GONE);
      logoutButton.setVisibility(View.VISIBLE);
   }

   private void setUiForNotLoggedInState()
   {
      username.setEnabled(true);
      password.setEnabled(true);
      loginButton.setVisibility(View.VISIBLE);
      logoutButton.setVisibility(View.GONE);
   }

   private void showActivityIndicatorAndDisableControls()
   {
      progressBar.setVisibility(View.VISIBLE);
      // A fresh animation is loaded on each call and set to repeat forever.
      // hideActivityIndicatorAndEnableControls removes it.
      Animation anim = AnimationUtils.loadAnimation(this, R.anim.clockwise_rotation);
      anim.setRepeatCount(Animation.INFINITE);
      progressBar.startAnimation(anim);
      username.setEnabled(false);
      password.setEnabled(false);
      loginButton.setEnabled(false);
   }

   private void hideActivityIndicatorAndEnableControls()
   {
      // The endless animation is cleared before the bar is hidden so it doesn't keep running.
      progressBar.setAnimation(null);
      progressBar.setVisibility(View.GONE);
      username.setEnabled(true);
      password.setEnabled(true);
      loginButton.setEnabled(true);
   }

   @Override
   public void onBackPressed()
   {
      super.onBackPressed();
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
   }

   @Override
   public void startActivity(Intent intent)
   {
      // Every launch from this screen gets the fade transition, including the browser Intent from
      // the signup and trial buttons.
      super.startActivity(intent);
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
   }

   @Override
   public void finish()
   {
      super.finish();
      // The callbacks are cleared so the singleton, which outlives this activity, no longer holds
      // it or calls into it after it closes.
      LdapSingleton.instance.setAuthenticationCallback(null);
      LdapSingleton.instance.setLogoutCallback(null);
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
   }

   @Override
   public void userLoginSuccessful()
   {
      // The flag is written on whatever thread the singleton calls from. runOnUiThread then runs
      // the view updates on the UI thread, at once if already there.
      loginInProgress = false;
      runOnUiThread(new Runnable()
      {
         @Override
         public void run()
         {
            hideActivityIndicatorAndEnableControls();
            // The pending action runs before finish, so work queued before the login continues
            // once the session exists.
            UserPreferenceSingleton.instance.performPendingAction();
            finish();
         }
      });
   }

   @Override
   public void userLoginFail(final String reason)
   {
      // On failure the screen stays open with the reason shown, and the controls are enabled again
      // for another try.
      loginInProgress = false;
      runOnUiThread(new Runnable()
      {
         @Override
         public void run()
         {
            loginFailReasonText.setText(reason);
            loginFailReasonText.setVisibility(View.VISIBLE);
            hideActivityIndicatorAndEnableControls();
         }
      });
   }

   @Override
   public void userLogoutSuccessful()
   {
      loginInProgress = false;
      runOnUiThread(new Runnable()
      {
         @Override
         public void run()
         {
            // A successful logout closes the screen instead of switching it to the logged-out
            // layout.
            Toast.makeText(LoginActivity.this, "Logout successful", Toast.LENGTH_LONG).show();
            hideActivityIndicatorAndEnableControls();
            finish();
         }
      });
   }

   @Override
   public void userLogoutFail(final String reason)
   {
      loginInProgress = false;
      runOnUiThread(new Runnable()
      {
         @Override
         public void run()
         {
            // The reason goes to the log, a toast and the label, but the label is visible only
            // briefly because finish follows.
            Log.d("LDAP", "LDAP: " + reason);
            Toast.makeText(LoginActivity.this, "Logout fail: " + reason, Toast.LENGTH_LONG).show();
            loginFailReasonText.setText(reason);
            loginFailReasonText.setVisibility(View.VISIBLE);
            hideActivityIndicatorAndEnableControls();
            finish();
         }
      });
   }
}
