package school;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SMS gateway the school sends its verification codes through: each message is logged
 * and kept in an outbox, where tests read the code the "phone" received.
 */
public final class SmsGateway {

	/** One sent message. */
	public static final class Sms {
		public final String phone;
		public final String code;
		public final String text;
		public final long time;

		Sms(String phone, String code, String text, long time) {
			this.phone = phone;
			this.code = code;
			this.text = text;
			this.time = time;
		}

		@Override
		public String toString() {
			return phone + ": " + text;
		}
	}

	private static final List<Sms> outbox = new ArrayList<Sms>();

	private SmsGateway() {
	}

	static synchronized void send(String phone, String code, String text) {
		Sms sms = new Sms(phone, code, text, System.currentTimeMillis());
		outbox.add(sms);
		System.out.println("[school] SMS to " + sms);
	}

	/** The code last sent to the phone, or null. */
	public static synchronized String lastCode(String phone) {
		for (int i = outbox.size() - 1; i >= 0; i--) {
			if (outbox.get(i).phone.equals(phone)) {
				return outbox.get(i).code;
			}
		}
		return null;
	}

	/** Every message sent so far, oldest first. */
	public static synchronized List<Sms> outbox() {
		return new ArrayList<Sms>(outbox);
	}
}
