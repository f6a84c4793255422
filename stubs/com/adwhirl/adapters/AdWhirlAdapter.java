/* Stand-in for AdWhirl's AdWhirlAdapter (com.adwhirl.adapters): the base of a custom adapter that AdWhirl hands a layout and a ration. */
package com.adwhirl.adapters;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.obj.Ration;

import java.lang.ref.WeakReference;

public abstract class AdWhirlAdapter {
	protected final WeakReference<AdWhirlLayout> adWhirlLayoutReference;
	protected Ration ration;

	public AdWhirlAdapter(final AdWhirlLayout pAdWhirlLayout, final Ration pRation) {
		this.adWhirlLayoutReference = new WeakReference<AdWhirlLayout>(pAdWhirlLayout);
		this.ration = pRation;
	}

	public abstract void handle();
}
