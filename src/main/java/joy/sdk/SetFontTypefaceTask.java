/*
 * Carries a typeface value so applying it to the edit box can be deferred to another thread.
 */
package joy.sdk;

class SetFontTypefaceTask implements Runnable {
	private final EditTextOverlay editBox;
	private final int typeface;
	
	SetFontTypefaceTask(EditTextOverlay editBox, int typeface)	{
		this.editBox = editBox;
		this.typeface = typeface;
	}
	
	@Override
	public void run() {
		editBox.setFontTypeface(typeface);
	}
}
