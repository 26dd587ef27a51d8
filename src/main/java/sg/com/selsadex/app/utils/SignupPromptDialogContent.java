/*
 * Composable content for the sign-up prompt. It maps the held prompt type to a localized title,
 * message, secondary label and icon, then draws them through AppPermissionUtil's
 * CreateAppCustomDialogFactoryScreen along with the activity, visibility preference and
 * repository. The properties are built again on every run that is not skipped, rather than being
 * remembered.
 */
package sg.com.selsadex.app.utils;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.R;
import sg.com.selsadex.appbt.utils.SignupPromptDialogType;
import sg.com.selsadex.app.utils.dialog.DialogVisibilityRepository;
import sg.com.selsadex.app.utils.dialog.NotificationVisibilityPreference;

public final class SignupPromptDialogContent implements Function2 {
    public final SignupPromptDialogType type;
    public final ComponentActivity activity;
    public final NotificationVisibilityPreference preference;
    public final DialogVisibilityRepository repository;

    public SignupPromptDialogContent(SignupPromptDialogType signupPromptDialogType, ComponentActivity componentActivity, NotificationVisibilityPreference notificationVisibilityPreference, DialogVisibilityRepository dialogVisibilityRepository) {
        this.type = signupPromptDialogType;
        this.activity = componentActivity;
        this.preference = notificationVisibilityPreference;
        this.repository = dialogVisibilityRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SignupPromptProperties signupPromptProperties;
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Skipping happens only when the runtime reports unchanged arguments and the composer
        // allows it; then no properties are built and no dialog call is made.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-342016225, iIntValue, -1, "sg.com.selsadex.app.utils.AppPermissionUtil.showSignupPromptDialog.<anonymous>.<anonymous>.<anonymous> (AppPermissionUtil.kt:226)");
            }
            // Only the two sign-up types are handled. Any other constant throws
            // NoWhenBranchMatchedException, so a new type needs its own branch here, and a null
            // type throws NullPointerException at the switch.
            switch (this.type) {
                case SIGNUP_PROMPT_FOR_SHARE_ARTICLE:
                    // Sharing uses the maybe_later string as its secondary label, while
                    // bookmarking uses close. Both take their strings from LocaleManager, so they
                    // follow its current locale.
                    LocaleManager localeManager = LocaleManager.INSTANCE;
                    signupPromptProperties = new SignupPromptProperties(localeManager.getString(R.string.signup_prompt_title_register_to_share_story), localeManager.getString(R.string.signup_prompt_message_share_article), localeManager.getString(R.string.maybe_later), Integer.valueOf(R.drawable.ic_share_signup_dialog_prompt_mast));
                    break;
                case SIGNUP_PROMPT_FOR_BOOKMARK:
                    signupPromptProperties = new SignupPromptProperties(LocaleManager.INSTANCE.getString(R.string.signup_prompt_title_register_to_bookmark), LocaleManager.INSTANCE.getString(R.string.signup_prompt_message_bookmark), LocaleManager.INSTANCE.getString(R.string.close), Integer.valueOf(R.drawable.ic_bookmark_signup_prompt_mast));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Passing 0 as the changed bits gives the callee no hints, so it compares its
            // arguments itself.
            AppPermissionUtil.INSTANCE.CreateAppCustomDialogFactoryScreen(this.activity, this.preference, this.repository, signupPromptProperties, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
