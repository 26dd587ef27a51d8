package elbebex.android.application;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import elbebex.android.exception.ElbebexHTTPException;
import elbebex.android.http.ElbebexHttpRequester;
import elbebex.android.model.Application;
import elbebex.android.model.ElbebexSession;

/** The session with the Elbebex API and the application it was opened for (null when it fails). */
@Singleton
public class ApplicationManager {

	private ElbebexHttpRequester httpRequester;

	@Inject
	public ApplicationManager(ElbebexHttpRequester httpRequester) {
		this.httpRequester = httpRequester;
	}

	public ElbebexSession getSession() {
		try {
			return httpRequester.getSession();
		} catch (ElbebexHTTPException e) {
			return null;
		}
	}

	public Application getApplication() {
		ElbebexSession session = getSession();
		return session != null ? session.getApplication() : null;
	}
}
