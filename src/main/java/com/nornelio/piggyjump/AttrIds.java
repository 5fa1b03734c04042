/*
 * Declares no fields or methods; the class body is empty.
 */
package com.nornelio.piggyjump;

public final class AttrIds
{
}
