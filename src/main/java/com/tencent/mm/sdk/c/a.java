/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.mm.sdk.c;

public class a
{
}
