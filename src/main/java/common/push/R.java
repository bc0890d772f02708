package common.push;

public final class R {

	public static final class drawable {
		public static final int push__icon_01 = 0x7f020249;
		public static final int push__icon_02 = 0x7f02024a;
		public static final int push__icon_03 = 0x7f02024b;
		public static final int push__icon_04 = 0x7f02024c;
		public static final int push__icon_05 = 0x7f02024d;
		public static final int push__icon_06 = 0x7f02024e;
		public static final int push__icon_07 = 0x7f02024f;
		public static final int push__icon_08 = 0x7f020250;
		public static final int push__icon_09 = 0x7f020251;
		public static final int push__icon_10 = 0x7f020252;
	}

	public static final class layout {
		public static final int activity_push_dialog = 0x7f030015;
	}

	public static final class string {
		public static final int push__api_prefix = 0x7f07006c;
		public static final int push_dialog_block = 0x7f070070;
		public static final int push_dialog_cancel = 0x7f07006f;
		public static final int push_dialog_ok = 0x7f07006e;
		public static final int push_message_received = 0x7f07006d;
		public static final int ane_push_default_title = 0x7f070071;
		public static final int ane_push_default_ticker = 0x7f070072;
		public static final int ane_push_default_body = 0x7f070073;
		public static final int ane_push_default_ok = 0x7f070074;
		public static final int ane_push_default_cancel = 0x7f070075;
	}
}
