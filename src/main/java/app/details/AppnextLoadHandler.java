/*
 * AppNext load callback with six shared instances, LOAD_0 to LOAD_5, one for each kind value.
 * adLoaded ignores the banner id and creative type: every switch branch, the default included,
 * breaks at once, so a finished load triggers nothing.
 */
package app.details;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AppnextLoadHandler implements OnAdLoaded {
	public static final AppnextLoadHandler LOAD_0 = new AppnextLoadHandler(0);
	public static final AppnextLoadHandler LOAD_1 = new AppnextLoadHandler(1);
	public static final AppnextLoadHandler LOAD_2 = new AppnextLoadHandler(2);
	public static final AppnextLoadHandler LOAD_3 = new AppnextLoadHandler(3);
	public static final AppnextLoadHandler LOAD_4 = new AppnextLoadHandler(4);
	public static final AppnextLoadHandler LOAD_5 = new AppnextLoadHandler(5);

	public final int kind;

	/**
	 * The constructor is public, so kinds above 5 are possible; they fall to the default branch,
	 * which also does nothing.
	 */
	public AppnextLoadHandler(int kind) {
		this.kind = kind;
	}

	@Override
	public final void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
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
