package host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the native game engine, a host program that is not rebuilt here. The shadows in
 * this folder replace every native method of joy.* and record each call in this one log, which
 * the example prints and the tests read. A native that returns a value returns {@link #answer}.
 */
public final class NativeLog {

	/** One recorded native call: "Class.method", its arguments and the thread it ran on. */
	public static final class Call {
		public final String name;
		public final List<Object> args;
		public final String thread;

		Call(String name, Object[] args) {
			this.name = name;
			this.args = Arrays.asList(args);
			this.thread = Thread.currentThread().getName();
		}

		public Object arg(int i) {
			return args.get(i);
		}

		@Override
		public String toString() {
			String text = args.toString();
			return name + "(" + text.substring(1, text.length() - 1) + ") on " + thread;
		}
	}

	/** What a native that returns a value answers; a test may set it. */
	public static volatile int answer = 1;

	private static final List<Call> calls = new ArrayList<Call>();

	private NativeLog() {
	}

	public static int call(String name, Object... args) {
		synchronized (calls) {
			calls.add(new Call(name, args));
			calls.notifyAll();
		}
		return answer;
	}

	public static List<Call> calls() {
		synchronized (calls) {
			return new ArrayList<Call>(calls);
		}
	}

	public static void clear() {
		synchronized (calls) {
			calls.clear();
		}
		answer = 1;
	}

	/** Waits up to five seconds for the first call named name; null if none came. */
	public static Call await(String name) {
		long end = System.currentTimeMillis() + 5000;
		synchronized (calls) {
			while (true) {
				for (Call call : calls) {
					if (call.name.equals(name)) {
						return call;
					}
				}
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					return null;
				}
				try {
					calls.wait(left);
				} catch (InterruptedException e) {
					return null;
				}
			}
		}
	}
}
