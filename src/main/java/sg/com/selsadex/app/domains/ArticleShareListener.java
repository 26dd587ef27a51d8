/*
 * Adapts one target object to two callback interfaces. An activity result casts the target to
 * ArticleShare.ShareCallback and reports that the share completed. A success value is passed to
 * the target as a DualActionInvoker.
 */
package sg.com.selsadex.app.domains;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;

import timber.log.Timber;

public final class ArticleShareListener implements ActivityResultCallback, OnSuccessListener {
	public final Object target;

	public ArticleShareListener(Object target) {
		this.target = target;
	}

	@Override
	public final void onActivityResult(Object result) {
		// The result is never inspected, so any activity result, whatever it holds, counts as a
		// completed share.
		Timber.Forest.d(">>> ArticleShare completed");
		((ArticleShare.ShareCallback) target).onShareComplete();
	}

	@Override
	public final void onSuccess(Object shortLink) {
		((DualActionInvoker) target).invoke(shortLink);
	}
}
