/*
 * Converts a value to and from a pair of a type code and a text, stored in ContentValues under the
 * keys type and value. The one-argument a maps a boxed value to its code. The ContentValues a
 * stores that code together with the value's toString text. The int-and-String a parses such a
 * text back into a boxed value of the coded type.
 */
package com.tencent.mm.sdk.c;

import android.content.ContentValues;

public final class b
{
  // Type codes: 1 Integer, 2 Long, 3 String, 4 Boolean, 5 Float, 6 Double, 0 unsupported.
  public static int a(Object value)
  {
    int i = 0;
    // Null and unsupported types both return 0, after a tag and message are passed to the a.a
    // helper in package sdk.b.
    if (value == null) {
      com.tencent.mm.sdk.b.a.a("MicroMsg.SDK.PluginProvider.Resolver", "unresolve failed, null value");
    } else if ((value instanceof Integer)) {
      i = 1;
    } else if ((value instanceof Long)) {
      i = 2;
    } else if ((value instanceof String)) {
      i = 3;
    } else if ((value instanceof Boolean)) {
      i = 4;
    } else if ((value instanceof Float)) {
      i = 5;
    } else if ((value instanceof Double)) {
      i = 6;
    } else {
      com.tencent.mm.sdk.b.a.a("MicroMsg.SDK.PluginProvider.Resolver", "unresolve failed, unknown type=" + value.getClass().toString());
    }
    return i;
  }
  
  public static Object a(int type, String text)
  {
    Object result = text;
    try
    {
      switch (type)
      {
      case 1: 
        return Integer.valueOf(text);
      case 2: 
        return Long.valueOf(text);
      case 3: 
        // Type 3 returns the text unchanged, null included.
        return result;
      case 4: 
        // Boolean.valueOf never throws: any text other than true, in any letter case, gives false.
        return Boolean.valueOf(text);
      case 5: 
        return Float.valueOf(text);
      case 6: 
        return Double.valueOf(text);
      default: 
        com.tencent.mm.sdk.b.a.a("MicroMsg.SDK.PluginProvider.Resolver", "unknown type");
        break;
      }
    }
    catch (Exception e)
    {
      // Null or malformed text for a numeric code throws inside the try, so control falls through
      // and null is returned, just as for an unknown code.
      e.printStackTrace();
    }
    text = null;
    return null;
  }
  
  public static boolean a(ContentValues values, Object value)
  {
    int type = a(value);
    boolean stored;
    // Code 0 leaves values untouched and returns false; otherwise, for example, Long 5 is stored
    // as type 2 and value "5", which a(2, "5") turns back into Long 5.
    if (type == 0) {
      stored = false;
    } else {
      values.put("type", Integer.valueOf(type));
      values.put("value", value.toString());
      stored = true;
    }
    return stored;
  }
}
