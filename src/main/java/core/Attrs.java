package core;

import com.lornetor.R;

/**
 * Styleable attribute sets of the app's custom views.
 */
public final class Attrs {
    public static final int[] tintImageView = R.styleable.RemoteTintImageView;
}
