// Stand-in for the obfuscated Google Play services internal class com.google.android.gms.internal.hz
// (the holder of hz.a, the value read and written by ll). The real Play services internals are not
// served here, so this stub provides only the members ll calls: the nine-argument constructor and
// the nine getters.
package com.google.android.gms.internal;

public class hz {

	public static class a {

		private final int firstInt;
		private final int secondInt;
		private final boolean firstFlag;
		private final int thirdInt;
		private final boolean secondFlag;
		private final String firstString;
		private final int fourthInt;
		private final String secondString;
		private final hu nestedValue;

		// Arguments in field-id order 1 to 9, as ll passes them.
		public a(int firstInt, int secondInt, boolean firstFlag, int thirdInt, boolean secondFlag,
				String firstString, int fourthInt, String secondString, hu nestedValue) {
			this.firstInt = firstInt;
			this.secondInt = secondInt;
			this.firstFlag = firstFlag;
			this.thirdInt = thirdInt;
			this.secondFlag = secondFlag;
			this.firstString = firstString;
			this.fourthInt = fourthInt;
			this.secondString = secondString;
			this.nestedValue = nestedValue;
		}

		public int a() {
			return firstInt;
		}

		public int b() {
			return secondInt;
		}

		public boolean c() {
			return firstFlag;
		}

		public int d() {
			return thirdInt;
		}

		public boolean e() {
			return secondFlag;
		}

		public String f() {
			return firstString;
		}

		public int g() {
			return fourthInt;
		}

		public String i() {
			return secondString;
		}

		public hu k() {
			return nestedValue;
		}
	}
}
