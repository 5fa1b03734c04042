/*
 * Writes and reads hz.a values in the SafeParcel format. The static a(item, parcel, flags) writes
 * nine fields with ids 1 to 9 inside an object header that records its length. a(Parcel) walks
 * that header one field at a time, picks the field by its id, then builds a new hz.a. Both sides
 * must keep the same id for each value, but the reader does not depend on the order of fields in
 * the parcel.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;

public class ll
  implements Parcelable.Creator
{
  static void a(hz.a item, Parcel parcel, int flags)
  {
    // finishObjectHeader later writes the total size at this returned position; on the reading
    // side, validateObjectHeader uses that size to find the end.
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, item.a());
    SafeParcelWriter.writeInt(parcel, 2, item.b());
    SafeParcelWriter.writeBoolean(parcel, 3, item.c());
    SafeParcelWriter.writeInt(parcel, 4, item.d());
    SafeParcelWriter.writeBoolean(parcel, 5, item.e());
    SafeParcelWriter.writeString(parcel, 6, item.f(), false);
    SafeParcelWriter.writeInt(parcel, 7, item.g());
    SafeParcelWriter.writeString(parcel, 8, item.i(), false);
    // Field 9 nests a parcelable written with the same flags; the reader rebuilds it through hu.a.
    SafeParcelWriter.writeParcelable(parcel, 9, item.k(), flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  public hz.a a(Parcel parcel)
  {
    // Each local keeps its default (0, false or null) when its field id is absent from the parcel.
    int fourthInt = 0;
    String secondString = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String firstString = null;
    boolean secondFlag = false;
    int thirdInt = 0;
    boolean firstFlag = false;
    int secondInt = 0;
    int firstInt = 0;
    hu nestedValue = null;
    for (;;)
    {
      int position = parcel.dataPosition();
      if (position >= end) {
        break;
      }
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      // An unknown id is skipped using the size in its header, so extra fields do not break the
      // read.
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        firstInt = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        secondInt = SafeParcelReader.readInt(parcel, header);
        break;
      case 3: 
        firstFlag = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 4: 
        thirdInt = SafeParcelReader.readInt(parcel, header);
        break;
      case 5: 
        secondFlag = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 6: 
        firstString = SafeParcelReader.createString(parcel, header);
        break;
      case 7: 
        fourthInt = SafeParcelReader.readInt(parcel, header);
        break;
      case 8: 
        secondString = SafeParcelReader.createString(parcel, header);
        break;
      case 9: 
        nestedValue = (hu)SafeParcelReader.createParcelable(parcel, header, hu.a);
      }
    }
    // The loop exits only once the position reaches end, so a mismatch here means a field read
    // past it.
    if (parcel.dataPosition() != end) {
      throw new ParseException("Overread allowed size end=" + end, parcel);
    }
    // The arguments go in field-id order, 1 to 9.
    return new hz.a(firstInt, secondInt, firstFlag, thirdInt, secondFlag, firstString, fourthInt, secondString, nestedValue);
  }
  
  /**
   * Backs newArray; every element starts as null.
   */
  public hz.a[] a(int size)
  {
    return new hz.a[size];
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return a(parcel);
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return a(size);
  }
}
