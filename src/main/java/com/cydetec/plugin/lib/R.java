package com.cydetec.plugin.lib;

public final class R {
	public static final class anim {
		public static final int activity_close_enter = 0x7f05000b;
		public static final int activity_close_exit = 0x7f05000c;
		public static final int activity_open_enter = 0x7f05000e;
		public static final int activity_open_exit = 0x7f05000f;
	}
	public static final class drawable {
		public static final int scrollbar = 0x7f0203f1;
	}
	public static final class string {
		public static final int app_name = 0x7f06007b;
	}
	public static final class style {
		public static final int Scrollbar = 0x7f0800fe;
	}
}
