// Stand-in for the obfuscated Google Play services internal class com.google.android.gms.internal.hu
// (the Parcelable nested as field 9 of hz.a). The real Play services internals are not served here,
// so this stub holds one small value (an int and a String) written with plain Parcel calls, with the
// creator under the name ll uses (hu.a) and equals/hashCode so a round-tripped value can be compared.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class hu implements Parcelable {

	public static final Parcelable.Creator<hu> a = new Parcelable.Creator<hu>() {

		@Override
		public hu createFromParcel(Parcel parcel) {
			int number = parcel.readInt();
			String text = parcel.readString();
			return new hu(number, text);
		}

		@Override
		public hu[] newArray(int size) {
			return new hu[size];
		}
	};

	private final int number;
	private final String text;

	public hu(int number, String text) {
		this.number = number;
		this.text = text;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(number);
		parcel.writeString(text);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof hu)) {
			return false;
		}
		hu that = (hu) other;
		return number == that.number && (text == null ? that.text == null : text.equals(that.text));
	}

	@Override
	public int hashCode() {
		return 31 * number + (text == null ? 0 : text.hashCode());
	}
}
