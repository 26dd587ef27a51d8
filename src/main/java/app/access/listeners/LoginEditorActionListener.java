/*
 * Handles editor actions on a login text field. On the done action it asks the fragment to log in
 * and then hides the soft keyboard, returning true so the event is consumed. Any other action
 * returns false and is left to default handling.
 */
package app.access.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.valtalia.enews.authentication.CCILoginFormDialogFragment;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final CCILoginFormDialogFragment fragment;

    public LoginEditorActionListener(CCILoginFormDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is the "done" IME action
        if (actionId != 6) {
            return false;
        }
        // Login is started before the keyboard is hidden, which uses the field's own window token.
        this.fragment.onLoginClicked();
        ((InputMethodManager) textView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(textView.getWindowToken(), 0);
        return true;
    }
}
