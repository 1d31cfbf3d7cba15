/*
 * Delivers one text change, tagged with its box index, to the input manager; start, before and
 * count follow onTextChanged, so typing "a" after "hi" gives 2, 0, 1.
 */
package joy.sdk;

class TextChangeTask implements Runnable {
	final TextChangeWatcher listener;
	private final CharSequence sequence;
	private final int start;
	private final int before;
	private final int count;
	
	TextChangeTask(TextChangeWatcher listener, CharSequence sequence, int start, int before, int count) {
		this.listener = listener;
		this.sequence = sequence;
		this.start    = start;
		this.before   = before;
		this.count    = count;
	}
	
	@Override
	public void run() {
		// The sequence is the text copied when the change happened.
		JoyTextInputManager.OnTextChangeCallback(listener.index, sequence.toString(), start, before, count);
	}
}
