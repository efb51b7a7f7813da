/*
 * Declares setters that a loading layout implements for its last-updated, pull, release and
 * refreshing labels, its loading drawable and the typeface of its text.
 */
package com.milavo.nongsutong.widget.use;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {
	
	public void setLastUpdatedLabel(CharSequence label);
	
	public void setLoadingDrawable(Drawable drawable);
	
	public void setPullLabel(CharSequence pullLabel);

	public void setRefreshingLabel(CharSequence refreshingLabel);
	
	public void setTextTypeface(Typeface tf);
	
	public void setReleaseLabel(CharSequence releaseLabel);
}
