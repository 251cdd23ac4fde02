/*
 * AppNext ad-click callback with six shared instances, OPTION_0 to OPTION_5, one per kind value.
 * Every branch of adClicked, including the default, just breaks, so a click does nothing whichever
 * instance is registered.
 */
package app.details;

import com.appnext.core.callbacks.OnAdClicked;

public final class AppnextClickHandler implements OnAdClicked {
	/**
	 * Shared constants let callers reuse one stateless instance per kind instead of allocating new
	 * ones.
	 */
	public static final AppnextClickHandler OPTION_0 = new AppnextClickHandler(0);
	public static final AppnextClickHandler OPTION_1 = new AppnextClickHandler(1);
	public static final AppnextClickHandler OPTION_2 = new AppnextClickHandler(2);
	public static final AppnextClickHandler OPTION_3 = new AppnextClickHandler(3);
	public static final AppnextClickHandler OPTION_4 = new AppnextClickHandler(4);
	public static final AppnextClickHandler OPTION_5 = new AppnextClickHandler(5);

	public final int kind;

	public AppnextClickHandler(int kind) {
		this.kind = kind;
	}

	@Override
	public final void adClicked() {
		switch (kind) {
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				break;
			case 4:
				break;
			default:
				break;
		}
	}
}
