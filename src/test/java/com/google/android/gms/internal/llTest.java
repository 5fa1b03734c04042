/*
 * Round-trips hz.a values through a Parcel in safe-parcel format. A value written by ll.a must
 * read back through ll's createFromParcel with all nine values equal. A hand-built object with an
 * unknown id must read with that field skipped and absent ids at their defaults. A declared size
 * too small for the fields must raise ParseException.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class llTest {

	private static hz.a readBack(Parcel parcel) {
		// Reading starts from the parcel's beginning, since writing leaves the position at the
		// end.
		parcel.setDataPosition(0);
		return (hz.a) new ll().createFromParcel(parcel);
	}

	@Test
	public void writtenItemReadsBackWithAllNineValues() {
		Parcel parcel = Parcel.obtain();
		ll.a(new hz.a(11, -22, true, 33, false, "first", 44, "second", new hu(55, "nested")), parcel, 0);
		hz.a back = readBack(parcel);
		assertEquals(11, back.a());
		assertEquals(-22, back.b());
		assertTrue(back.c());
		assertEquals(33, back.d());
		assertFalse(back.e());
		assertEquals("first", back.f());
		assertEquals(44, back.g());
		assertEquals("second", back.i());
		assertEquals(new hu(55, "nested"), back.k());
		// A position equal to the data size shows the reader consumed exactly what was written.
		assertEquals(parcel.dataSize(), parcel.dataPosition());
		parcel.recycle();
	}

	@Test
	public void unknownFieldIsSkippedAndAbsentOnesKeepDefaults() {
		Parcel parcel = Parcel.obtain();
		int start = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 7, 70);
		// The reader must skip this unknown id's value without shifting the string that follows.
		SafeParcelWriter.writeInt(parcel, 42, 7);
		SafeParcelWriter.writeString(parcel, 6, "kept", false);
		SafeParcelWriter.finishObjectHeader(parcel, start);
		hz.a back = readBack(parcel);
		assertEquals(70, back.g());
		assertEquals("kept", back.f());
		assertEquals(0, back.a());
		assertNull(back.i());
		assertNull(back.k());
		parcel.recycle();
	}

	@Test
	public void fieldRunningPastObjectEndIsRejected() {
		Parcel parcel = Parcel.obtain();
		int start = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, 11);
		SafeParcelWriter.writeInt(parcel, 2, 22);
		// declared size 6 ends the object in the middle of field 1's value
		parcel.setDataPosition(start - 4);
		// The object's size int sits in the four bytes just before start, the position that
		// beginObjectHeader returned.
		parcel.writeInt(6);
		ParseException e = assertThrows(ParseException.class, () -> readBack(parcel));
		// The allowed end is start + 6, the declared size counted from just after the size int.
		assertTrue(e.getMessage(), e.getMessage().startsWith("Overread allowed size end=" + (start + 6)));
		parcel.recycle();
	}
}
