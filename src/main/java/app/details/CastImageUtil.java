/*
 * Appends the cast image to the caller's list, then returns a new empty ArrayList.
 */
package app.details;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

public final class CastImageUtil {
    public static ArrayList addImage(List list, WebImage webImage) {
        list.add(webImage);
        return new ArrayList();
    }
}
