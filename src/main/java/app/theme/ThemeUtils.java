package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import i.c;

// Wraps a context in the theme overlay named by the view's attributes, unless the context
// already carries that overlay.
public abstract class ThemeUtils {

    public static final int[] themeAttrs = {
        android.R.attr.theme,
        2130904095
    };

    public static final int[] wrapperAttrs = {
        2130903766
    };

    /**
     * Returns the base context itself when the overlay attribute is 0 or the base is already a c
     * built with that overlay, so wrapping never nests the same overlay twice.
     */
    public static Context wrapWithTheme(Context base, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray wrapperAttrsArray = base.obtainStyledAttributes(attrs, wrapperAttrs, defStyleAttr,
                defStyleRes);
        // A resource id of 0 means no overlay was set in the attributes or the default style.
        int themeOverlay = wrapperAttrsArray.getResourceId(0, 0);
        wrapperAttrsArray.recycle();
        boolean alreadyWrapped = base instanceof c && ((c) base).a == themeOverlay;
        if (themeOverlay != 0 && !alreadyWrapped) {
            c wrapped = new c(base, themeOverlay);
            // The theme attributes are read from the original context, not the wrapper.
            TypedArray ta = base.obtainStyledAttributes(attrs, themeAttrs);
            int useAndroidTheme = ta.getResourceId(0, 0);
            int fallbackThemeResId = ta.getResourceId(1, 0);
            ta.recycle();
            // The first themeAttrs entry, android:theme, wins; the second is only a fallback when
            // it is 0.
            if (useAndroidTheme == 0) {
                useAndroidTheme = fallbackThemeResId;
            }
            if (useAndroidTheme != 0) {
                // Applied with force true, so the view's theme overrides values the overlay
                // already set.
                wrapped.getTheme().applyStyle(useAndroidTheme, true);
            }
            return wrapped;
        }
        return base;
    }
}
