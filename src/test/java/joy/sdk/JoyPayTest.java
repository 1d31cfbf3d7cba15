/*
 * Checks that JoyPay's card pay and payment query hand their results to nativePayResoult on the GL
 * thread. payClient is cleared before initPay so that each test starts uninitialised and the
 * billing client it builds can be inspected and told which code to answer.
 */
package joy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import host.NativeLog;

import joy.GameTest;

import org.junit.Test;

public class JoyPayTest extends GameTest {
	static final String RESULT = "JoyPay.nativePayResoult";

	static void init() {
		JoyPay.payClient = null;
		JoyPay.initPay("app", "param");
		idleUi();
	}

	/** What the engine got for a card pay, and on which thread. */
	static String pay(String card, String order) {
		// Clearing the log first makes awaitCall find this pay's result, not an earlier one.
		NativeLog.clear();
		JoyPay.cardPay(card, order, "e", "c", "n", "b");
		idleUi();
		NativeLog.Call result = awaitCall(RESULT);
		// Keeps only the first word of the thread name, so "GLThread" plus a number becomes
		// "GLThread".
		return result.args + " " + result.thread.split(" ")[0];
	}

	/** J18: card pays reach billing with the card's keys or none; its unpaid answer reaches the engine. */
	@Test
	public void cardPay() {
		init();
		assertEquals("[-1, o1] GLThread", pay("{\"cardnum\":\"123\",\"cardpass\":\"456\"}", "o1"));
		assertEquals("[cardnum, cardpass]", JoyPay.payClient.cardKeys() + "");
		// Empty card values must pass no keys to billing, so cardKeys is null.
		assertEquals("[-1, o2] GLThread", pay("{\"cardnum\":\"\",\"cardpass\":\"\"}", "o2"));
		assertNull(JoyPay.payClient.cardKeys());
		// A card JSON with no cardpass must give code 0 and "exception" in place of the order id.
		assertEquals("[0, exception] GLThread", pay("{\"cardnum\":\"123\"}", "o3"));
	}

	/** J18: a query waits for init; after it, each billing code (paid, pending, cancelled, failed) reaches the engine. */
	@Test
	public void paymentQuery() {
		JoyPay.payClient = null;
		JoyPay.queryPayment();
		idleUi();
		// A query before initPay must report nothing.
		assertEquals(0, count(RESULT));
		init();
		for (int code : new int[] {0, 1, 2, -1}) {
			// Billing is told which code to answer, and the log is cleared so awaitCall sees only
			// this round's result.
			JoyPay.payClient.setAnswer(code);
			NativeLog.clear();
			JoyPay.queryPayment();
			idleUi();
			assertEquals(code, awaitCall(RESULT).arg(0));
		}
	}
}
