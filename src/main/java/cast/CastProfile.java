package cast;

import com.megaflix.data.model.credits.Cast;

/** The Facebook profile of a cast member, as the profile screen hands it to its Facebook button. */
public class CastProfile extends Cast {
}
