/*
 * AppNext ad-error callback with two shared instances for kinds 0 and 1; both switch branches
 * break at once, so the error message is ignored.
 */
package app.details;

import com.appnext.core.callbacks.OnAdError;

public final class AppnextErrorHandler implements OnAdError {
	public static final AppnextErrorHandler OPTION_0 = new AppnextErrorHandler(0);
	public static final AppnextErrorHandler OPTION_1 = new AppnextErrorHandler(1);

	public final int kind;

	public AppnextErrorHandler(int kind) {
		this.kind = kind;
	}

	@Override
	public final void adError(String error) {
		switch (kind) {
			case 0:
				break;
			default:
				break;
		}
	}
}
